package com.didi.sdk.foundation.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.tools.utils.Schedulers;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.peltelin.driver.util.ThreadType;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the business API requests described by NetParam.
 * <p>
 * The URL is the request's baseUrl (or RequestEnv's base URL) joined with its url, then its name
 * (see requestUrl). The params go in the query for GET and in a form body for POST; a request that
 * needs login also carries RequestEnv's login params. The body is parsed with Gson into the
 * callback's type argument (String gets the raw body) and handed to the callback on the NetParam's
 * thread: MAIN is the main looper, WORKER the network thread. send returns the tag that cancel
 * takes; a cancelled request calls nothing back.
 */
public final class NetRequestManager {

    private static final String TAG = "NetRequestManager";
    private static final NetRequestManager INSTANCE = new NetRequestManager();

    /**
     * What the host supplies to the network layer; every member is read through NetSpiDepsApi.
     */
    public interface NetInitCallBack {
        boolean isDebuggable();

        Context getAppContext();

        void showTips(@Nullable String tipsMsg);

        List<String> getTagList();

        String getCallbackText();
    }

    private final Gson gson = new Gson();
    /**
     * Tag to in-flight call, so cancel can find it; concurrent because OkHttp threads and the main
     * thread both touch it.
     */
    private final Map<Object, Call> calls = new ConcurrentHashMap<>();
    /**
     * Volatile for the double-checked creation in client().
     */
    private volatile OkHttpClient client;
    private volatile NetInitCallBack netInitCallBack;

    private NetRequestManager() {
    }

    public static NetRequestManager getInstance() {
        return INSTANCE;
    }

    @Nullable
    public NetInitCallBack getNetInitCallBack() {
        return netInitCallBack;
    }

    public void setNetInitCallBack(@Nullable NetInitCallBack callBack) {
        netInitCallBack = callBack;
    }

    /**
     * A URL with a scheme is kept; a host or host+path without one gets "https://".
     */
    public static String buildUrl(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        return "https://" + url;
    }

    /**
     * The base URL of a host name: "api.example" gives "https://api.example".
     */
    public static String resolveHost(String host) {
        return buildUrl(host);
    }

    /**
     * The scheme, host and port of a URL: "https://api.example:8080/a/b" gives
     * "https://api.example:8080". A text that is no URL comes back as it is.
     */
    public static String getHost(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(buildUrl(url));
        if (httpUrl == null) {
            return url;
        }
        String host = httpUrl.scheme() + "://" + httpUrl.host();
        return httpUrl.port() == HttpUrl.defaultPort(httpUrl.scheme()) ? host : host + ":" + httpUrl.port();
    }

    public Object send(NetParam param, @Nullable NetRequestCallback<?> callback) {
        // Without a tag a fresh object is used, so untagged calls never share an entry. A reused
        // tag replaces the earlier call, and cancel then reaches only the latest.
        final Object tag = param.getTag() != null ? param.getTag() : new Object();
        final String url = requestUrl(param);
        final Request request;
        try {
            // A URL HttpUrl.get rejects throws here; the error goes out as errno -1 and nothing is
            // sent.
            request = buildRequest(param, url, tag);
        } catch (RuntimeException e) {
            deliverError(param, callback, url, -1, String.valueOf(e.getMessage()), null);
            return tag;
        }
        // Resolved on the calling thread, before the network thread parses with it.
        final Type resultType = responseType(callback);
        // newBuilder shares the pool and dispatcher of the one client; only the retry flag differs
        // per request.
        OkHttpClient requestClient = client().newBuilder().retryOnConnectionFailure(param.isRetryable()).build();
        final Call call = requestClient.newCall(request);
        // Put before enqueue, so a cancel right after send finds the call.
        calls.put(tag, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Cancelled calls also land here; deliverError drops them.
                deliverError(param, callback, url, -1, String.valueOf(e.getMessage()), call);
            }

            @Override
            public void onResponse(Call c, Response response) {
                // The body is closed on every path.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // The HTTP status becomes errno, for example 404.
                        deliverError(param, callback, url, response.code(), response.message(), call);
                        return;
                    }
                    // A missing body reads as "".
                    String text = body == null ? "" : body.string();
                    // Gson gives null for an empty body, so the callback can receive a null
                    // result.
                    Object result = resultType == String.class ? text : gson.fromJson(text, resultType);
                    deliver(param, call, () -> {
                        if (callback != null) {
                            castCallback(callback).onReceiveResponse(url, result);
                        }
                    });
                } catch (IOException | JsonParseException e) {
                    // A body that cannot be read or parsed becomes errno -1.
                    deliverError(param, callback, url, -1, String.valueOf(e.getMessage()), call);
                }
            }
        });
        return tag;
    }

    public Object sendRequest(NetParam param, @Nullable NetRequestCallback<?> callback) {
        return send(param, callback);
    }

    public Object execute(NetParam param, @Nullable NetRequestCallback<?> callback) {
        return send(param, callback);
    }

    /**
     * Cancels the request sent under this tag; its callback is not called.
     */
    public void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        // Removed first, so the entry goes even if the call already finished.
        Call call = calls.remove(tag);
        if (call != null) {
            // Once cancelled, deliver and deliverError skip the callback, even if the response
            // already arrived.
            call.cancel();
        }
    }

    private OkHttpClient client() {
        // Double-checked, so only one client is ever created.
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    /**
     * A set baseUrl comes first, followed by the url unless that is absolute (the builder's default
     * URL); without a baseUrl an absolute url stands alone and a relative one follows RequestEnv's
     * base URL. The name comes last.
     */
    static String requestUrl(NetParam param) {
        boolean absolute = param.url != null && param.url.contains("://");
        String url;
        if (!TextUtils.isEmpty(param.baseUrl)) {
            url = NetParam.joinPath(buildUrl(param.baseUrl), absolute ? null : param.url);
        } else if (absolute) {
            url = param.url;
        } else {
            url = NetParam.joinPath(RequestEnv.getInstance().getBaseUrl(), param.url);
        }
        return NetParam.joinPath(url, param.name);
    }

    private Request buildRequest(NetParam param, String url, Object tag) {
        Map<String, Object> params = new LinkedHashMap<>(param.getParams());
        if (param.isNeedLogin()) {
            Map<String, ?> loginParams = RequestEnv.getInstance().getNeedLoginParams();
            if (loginParams != null) {
                for (Map.Entry<String, ?> entry : loginParams.entrySet()) {
                    // The request's own params win over login params with the same key.
                    params.putIfAbsent(entry.getKey(), entry.getValue());
                }
            }
        }
        // Throws on an invalid URL; send catches it.
        HttpUrl httpUrl = HttpUrl.get(url);
        Request.Builder builder = new Request.Builder().tag(tag);
        if (param.getRequestType() == NetRequestType.GET) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // String.valueOf turns a null value into "null".
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Any request type other than GET is sent as POST with a form body.
        return builder.url(httpUrl).post(form.build()).build();
    }

    private void deliverError(NetParam param, @Nullable NetRequestCallback<?> callback, String url,
                              int errno, String errmsg, @Nullable Call call) {
        Log.w(TAG, "request failed: " + url + " errno=" + errno + " " + errmsg);
        // A cancelled call reports nothing. Build errors pass a null call and are always
        // delivered.
        if (call != null && call.isCanceled()) {
            return;
        }
        final BaseNetResponse error = new BaseNetResponse();
        error.errno = errno;
        error.errmsg = errmsg;
        deliver(param, call, () -> {
            if (callback != null) {
                callback.onReceiveError(url, error);
            }
        });
    }

    private void deliver(NetParam param, @Nullable Call call, Runnable task) {
        Runnable checked = () -> {
            // Cancel is checked again here, since it can come between posting and running on the
            // main thread.
            if (call == null || !call.isCanceled()) {
                task.run();
            }
            if (call != null) {
                // Removed by value because the tag is unknown here; this runs even when the task
                // was skipped.
                calls.values().remove(call);
            }
        };
        // WORKER runs at once on the network thread; every other type posts to the main looper.
        if (param.getThreadType() == ThreadType.WORKER) {
            checked.run();
        } else {
            Schedulers.mainHandler().post(checked);
        }
    }

    @SuppressWarnings("unchecked")
    private static NetRequestCallback<Object> castCallback(NetRequestCallback<?> callback) {
        return (NetRequestCallback<Object>) callback;
    }

    /**
     * The T of the callback's NetRequestCallback&lt;T&gt;, followed through subclasses and generic
     * bases; BaseNetResponse when it cannot be told (no callback, raw or unresolved type).
     */
    static Type responseType(@Nullable NetRequestCallback<?> callback) {
        Type type = callback == null ? null : findTypeArgument(callback.getClass(), new HashMap<>());
        // A TypeVariable is left when the callback class is itself generic; Object says nothing
        // useful either.
        if (type == null || type instanceof TypeVariable || type == Object.class) {
            return BaseNetResponse.class;
        }
        return type;
    }

    @Nullable
    private static Type findTypeArgument(Type type, Map<TypeVariable<?>, Type> bindings) {
        Class<?> raw;
        Map<TypeVariable<?>, Type> own = new HashMap<>();
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            raw = (Class<?>) parameterized.getRawType();
            Type[] args = parameterized.getActualTypeArguments();
            TypeVariable<?>[] vars = raw.getTypeParameters();
            for (int i = 0; i < vars.length && i < args.length; i++) {
                Type arg = args[i];
                // A variable bound further down is replaced by its binding. For class A<X>
                // implements NetRequestCallback<X> and class B extends A<String>, X becomes
                // String.
                own.put(vars[i], arg instanceof TypeVariable && bindings.containsKey(arg) ? bindings.get(arg) : arg);
            }
            if (raw == NetRequestCallback.class) {
                return own.get(vars[0]);
            }
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
            if (raw == NetRequestCallback.class) {
                // A raw NetRequestCallback has no argument to give.
                return null;
            }
        } else {
            return null;
        }
        // Interfaces are searched before the superclass.
        for (Type itf : raw.getGenericInterfaces()) {
            Type found = findTypeArgument(itf, own);
            if (found != null) {
                return found;
            }
        }
        Type superclass = raw.getGenericSuperclass();
        return superclass == null ? null : findTypeArgument(superclass, own);
    }
}
