// Stand-in for the foundation RPC SDK's service factory. create(Class, baseUrl) returns a
// proxy that turns each call of a declarative service interface into an okhttp3 request, as
// its annotations say (see CallHandler). create(scheme) hands out the transport-level service
// registered for a scheme through java.util.ServiceLoader (RpcServiceFactory.Provider).
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.google.gson.Gson;
import com.peltelin.driver.util.ThreadType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RpcServiceFactory {

    /** Supplies the service of one transport scheme, e.g. "http". */
    public interface Provider {
        String getScheme();

        RpcService newRpcService(Context context);
    }

    private static final OkHttpClient SHARED_CLIENT = new OkHttpClient();

    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    /** A working client of the service interface, calling paths below {@code baseUrl}. */
    public <T> T create(Class<T> serviceClass, String baseUrl) {
        Object proxy = Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass},
                new CallHandler(serviceClass, baseUrl, SHARED_CLIENT));
        return serviceClass.cast(proxy);
    }

    /** The service registered for the scheme, or null when no provider serves it. */
    public RpcService create(String scheme) {
        for (Provider provider : ServiceLoader.load(Provider.class, RpcServiceFactory.class.getClassLoader())) {
            if (provider.getScheme() != null && provider.getScheme().equalsIgnoreCase(scheme)) {
                return provider.newRpcService(context);
            }
        }
        return null;
    }

    /**
     * Runs the calls of one service interface:
     * <ul>
     * <li>URL: the base URL plus the method's {@link Path}; {@link QueryParameter}s go to the query.</li>
     * <li>Body: {@link BodyParameter}s (and a Map parameter without annotation) are the body fields;
     * a call with body fields or a {@link Serialization} is a POST, else a GET. The body is what the
     * serializer's serialize(fields) returns, else JSON when the method's ContentTypeHeader
     * annotation names a JSON content type, else a form.</li>
     * <li>Headers: the contentType and headers ("name:value") of an annotation named
     * ContentTypeHeader on the method.</li>
     * <li>Result: the {@link Deserialization} class's deserialize(InputStream); without one, the
     * body as String, byte[] or Gson-parsed into the callback's type. A non-2xx status fails.</li>
     * <li>Callback: on the thread {@link TargetThread} names, the main thread by default. A method
     * without a callback runs at once and returns the result.</li>
     * <li>Service level: {@link Timeout}s, and {@link Interception} classes that are okhttp3
     * interceptors. The transport is always okhttp3.</li>
     * </ul>
     */
    private static final class CallHandler implements InvocationHandler {

        private static final Gson GSON = new Gson();
        private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");

        private final Class<?> service;
        private final String baseUrl;
        private final OkHttpClient client;

        CallHandler(Class<?> service, String baseUrl, OkHttpClient shared) {
            this.service = service;
            this.baseUrl = baseUrl;
            OkHttpClient.Builder builder = shared.newBuilder();
            Timeout timeout = service.getAnnotation(Timeout.class);
            if (timeout != null) {
                if (timeout.connectTimeout() > 0) {
                    builder.connectTimeout(timeout.connectTimeout(), TimeUnit.MILLISECONDS);
                }
                if (timeout.readTimeout() > 0) {
                    builder.readTimeout(timeout.readTimeout(), TimeUnit.MILLISECONDS);
                }
                if (timeout.writeTimeout() > 0) {
                    builder.writeTimeout(timeout.writeTimeout(), TimeUnit.MILLISECONDS);
                }
            }
            Interception interception = service.getAnnotation(Interception.class);
            if (interception != null) {
                for (Class<?> type : interception.value()) {
                    Object interceptor = newInstance(type, null);
                    if (interceptor instanceof Interceptor) {
                        builder.addInterceptor((Interceptor) interceptor);
                    }
                }
            }
            this.client = builder.build();
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return service.getName() + "@" + baseUrl;
                }
            }
            Object[] arguments = args == null ? new Object[0] : args;
            Call call = client.newCall(buildRequest(method, arguments));
            int callbackIndex = -1;
            for (int i = 0; i < arguments.length; i++) {
                if (arguments[i] instanceof RpcService.Callback) {
                    callbackIndex = i;
                }
            }
            if (callbackIndex < 0) {
                try (Response response = call.execute()) {
                    return read(method, method.getGenericReturnType(), response);
                }
            }
            @SuppressWarnings("unchecked")
            final RpcService.Callback<Object> callback = (RpcService.Callback<Object>) arguments[callbackIndex];
            final Type resultType = callbackResultType(method, callbackIndex);
            final ThreadType thread = targetThread(method, callbackIndex);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call failed, final IOException e) {
                    deliver(thread, new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }

                @Override
                public void onResponse(Call done, Response response) {
                    try {
                        final Object result = read(method, resultType, response);
                        deliver(thread, new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                            }
                        });
                    } catch (final Exception e) {
                        onFailure(done, e instanceof IOException ? (IOException) e : new IOException(e));
                    } finally {
                        response.close();
                    }
                }
            });
            return method.getReturnType().isInstance(call) ? call : null;
        }

        private Request buildRequest(Method method, Object[] args) throws IOException {
            Path path = method.getAnnotation(Path.class);
            HttpUrl parsed = HttpUrl.parse(join(baseUrl, path == null ? "" : path.value()));
            if (parsed == null) {
                throw new IOException("Bad URL: " + join(baseUrl, path == null ? "" : path.value()));
            }
            HttpUrl.Builder url = parsed.newBuilder();
            Map<String, Object> query = new LinkedHashMap<>();
            Map<String, Object> body = new LinkedHashMap<>();
            boolean hasBody = false;
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof RpcService.Callback) {
                    continue;
                }
                boolean annotated = false;
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof QueryParameter) {
                        put(query, ((QueryParameter) annotation).value(), args[i]);
                        annotated = true;
                    } else if (annotation instanceof BodyParameter) {
                        put(body, ((BodyParameter) annotation).value(), args[i]);
                        hasBody = true;
                        annotated = true;
                    }
                }
                if (!annotated && args[i] instanceof Map) {
                    put(body, "", args[i]);
                    hasBody = true;
                }
            }
            for (Map.Entry<String, Object> entry : query.entrySet()) {
                url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            Request.Builder request = new Request.Builder().url(url.build());

            String contentType = null;
            for (Annotation annotation : method.getAnnotations()) {
                if (!"ContentTypeHeader".equals(annotation.annotationType().getSimpleName())) {
                    continue;
                }
                Object type = element(annotation, "contentType");
                if (type instanceof String && !((String) type).isEmpty()) {
                    contentType = (String) type;
                    request.header("Content-Type", contentType);
                }
                Object headers = element(annotation, "headers");
                for (String header : headers instanceof String[] ? (String[]) headers
                        : headers instanceof String ? new String[]{(String) headers} : new String[0]) {
                    int colon = header.indexOf(':');
                    if (colon > 0) {
                        request.header(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                    }
                }
            }

            Serialization serialization = method.getAnnotation(Serialization.class);
            if (!hasBody && serialization == null) {
                return request.get().build();
            }
            MediaType mediaType = contentType == null ? FORM : MediaType.parse(contentType);
            RequestBody requestBody;
            if (serialization != null) {
                Object serializer = newInstance(serialization.value(), null);
                requestBody = toRequestBody(invokeOne(serializer, "serialize", body), mediaType);
            } else if (contentType != null && contentType.toLowerCase().contains("json")) {
                requestBody = RequestBody.create(mediaType, GSON.toJson(body));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> entry : body.entrySet()) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
                requestBody = form.build();
            }
            return request.post(requestBody).build();
        }

        private static Object read(Method method, Type resultType, Response response) throws IOException {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResponseBody responseBody = response.body();
            byte[] bytes = responseBody == null ? new byte[0] : responseBody.bytes();
            Deserialization deserialization = method.getAnnotation(Deserialization.class);
            if (deserialization != null) {
                Object deserializer = newInstance(deserialization.value(), resultType);
                return invokeOne(deserializer, "deserialize", new ByteArrayInputStream(bytes));
            }
            if (resultType == byte[].class) {
                return bytes;
            }
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (resultType == String.class || resultType == Object.class || resultType == void.class) {
                return resultType == void.class ? null : text;
            }
            return GSON.fromJson(text, resultType);
        }

        private static Type callbackResultType(Method method, int callbackIndex) {
            Type parameter = method.getGenericParameterTypes()[callbackIndex];
            if (parameter instanceof ParameterizedType) {
                return ((ParameterizedType) parameter).getActualTypeArguments()[0];
            }
            return Object.class;
        }

        private static ThreadType targetThread(Method method, int callbackIndex) {
            for (Annotation annotation : method.getParameterAnnotations()[callbackIndex]) {
                if (annotation instanceof TargetThread) {
                    return ((TargetThread) annotation).value();
                }
            }
            return ThreadType.MAIN;
        }

        private static void deliver(ThreadType thread, Runnable task) {
            if (thread == ThreadType.WORKER) {
                task.run();
            } else {
                new Handler(Looper.getMainLooper()).post(task);
            }
        }

        private static String join(String base, String path) {
            if (path == null || path.isEmpty()) {
                return base;
            }
            if (path.startsWith("http://") || path.startsWith("https://")) {
                return path;
            }
            String head = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
            return head + (path.startsWith("/") ? path : "/" + path);
        }

        private static void put(Map<String, Object> target, String name, Object value) {
            if ((name == null || name.isEmpty()) && value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        target.put(String.valueOf(entry.getKey()), entry.getValue());
                    }
                }
            } else if (name != null && !name.isEmpty() && value != null) {
                target.put(name, value);
            }
        }

        private static RequestBody toRequestBody(Object serialized, MediaType mediaType) throws IOException {
            if (serialized instanceof RequestBody) {
                return (RequestBody) serialized;
            }
            if (serialized instanceof byte[]) {
                return RequestBody.create(mediaType, (byte[]) serialized);
            }
            if (serialized instanceof InputStream) {
                try (InputStream in = (InputStream) serialized) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    return RequestBody.create(mediaType, out.toByteArray());
                }
            }
            return RequestBody.create(mediaType, serialized == null ? "" : String.valueOf(serialized));
        }

        private static Object element(Annotation annotation, String name) {
            try {
                return annotation.annotationType().getMethod(name).invoke(annotation);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }

        /** A serializer, deserializer or interceptor; one that takes the result type gets it. */
        private static Object newInstance(Class<?> type, Type resultType) {
            try {
                if (resultType != null) {
                    for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                        Class<?>[] parameters = constructor.getParameterTypes();
                        if (parameters.length == 1 && (parameters[0] == Type.class
                                || (parameters[0] == Class.class && resultType instanceof Class))) {
                            constructor.setAccessible(true);
                            return constructor.newInstance(resultType);
                        }
                    }
                }
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
        }

        private static Object invokeOne(Object target, String name, Object argument) throws IOException {
            for (Method candidate : target.getClass().getMethods()) {
                if (candidate.getName().equals(name) && candidate.getParameterTypes().length == 1
                        && (argument == null || candidate.getParameterTypes()[0].isInstance(argument))) {
                    try {
                        return candidate.invoke(target, argument);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        throw cause instanceof IOException ? (IOException) cause : new IOException(cause);
                    } catch (IllegalAccessException e) {
                        throw new IOException(e);
                    }
                }
            }
            throw new IOException(target.getClass().getName() + " has no " + name + " method");
        }
    }
}
