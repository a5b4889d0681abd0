/*
 * Collects per-call network timing and error data into a CallContext that is stored in an OkHttp
 * request's tags. installContext must run first: it builds a tagged copy of the request and copies
 * that copy's tags map into the original request by reflection, so later callbacks can find the
 * context. Each callback then passes its own fixed event id to obtainContext, which timestamps the
 * event in the current RequestMetrics. When the same id arrives again, obtainContext archives the
 * current metrics in metricsList and starts a fresh record. callEnd and callFailed skip event
 * recording and hand the context to its finish or callFailed method.
 */
package app.dalnevia;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltelin.driver.util.DnsHostUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class CallTraceListener {


    //记录connection 信息
    public static void recordConnection(@NonNull okhttp3.Call call, Connection conn, String debugMsg) {
        // Event 10 is recorded whether or not a connection is given; the connection is stored only
        // when it is non-null.
        CallContext context = obtainContext(call, 10);
        if (conn != null) {
            context.metrics.setConnection(conn, context, debugMsg);
        }
    }

    /**
     * 取出 call 对应的 CallContext 并记录事件；
     * 事件已记录过时，先存下当前 metrics 再换一份新的。
     * call 上没有 CallContext 时返回一个新的空 CallContext。
     */
    public static CallContext obtainContext(okhttp3.Call call, int event) {
        CallContext context = CallContext.get(call);
        if (context != null) {
            // Example: a retry that fires connectStart twice sends event 5 again. The first
            // metrics go to metricsList marked with that event's label, and 5 is then stamped into
            // the object returned by createNext.
            if (context.metrics.hasEvent(event)) {
                context.metricsList.add(context.metrics);
                RequestMetrics previous = context.metrics;
                previous.setRepeatedEvent(previous.getEventLabel(event));
                context.metrics = context.metrics.createNext();
            }
            context.metrics.recordEvent(event, SystemClock.uptimeMillis());
        } else {
            // The new context is not attached to the call here and no event is recorded in it, so
            // callers writing to it do not change the call's stored metrics.
            context = new CallContext();
        }
        return context;
    }

    public void connectStart(@NonNull okhttp3.Call call, @NonNull InetSocketAddress address, @NonNull Proxy proxy) {
        obtainContext(call, 5);
    }

    public void callStart(@NonNull okhttp3.Call call) {
        // Event 19 is recorded before context.callStart runs, so the timestamp precedes any state
        // callStart sets up.
        CallContext context = obtainContext(call, 19);
        context.callStart(call);
    }

    public void responseHeadersEnd(@NonNull okhttp3.Call call, @NonNull Response response) {
        CallContext context = obtainContext(call, 16);
        RequestMetrics metrics = context.currentMetrics();
        metrics.setResponseCode(response);
    }

    public void responseHeadersStart(@NonNull okhttp3.Call call) {
        obtainContext(call, 17);
    }

    public void responseBodyFailed(@NonNull okhttp3.Call call, @NonNull IOException exception) {
        CallContext context = obtainContext(call, 22);
        RequestMetrics metrics = context.metrics;
        metrics.setException(exception);
    }

    public void responseBodyEnd(@NonNull okhttp3.Call call, long byteCount) {
        CallContext context = obtainContext(call, 18);
        RequestMetrics metrics = context.metrics;
        metrics.setCallStart(call, byteCount);
    }

    public void recordRequestId(@NonNull okhttp3.Call call) {
        CallContext context = obtainContext(call, 11);
        // This runs only when the context holds a request; the request-id header value becomes the
        // current metrics' message, and it is null when the header is absent.
        if (context.request != null)
            context.currentMetrics().setMessage(context.request.header("didi-header-rid"));
    }

    public void dnsEnd(@NonNull okhttp3.Call call, @NonNull String domainName, @NonNull List<InetAddress> addresses) {
        CallContext context = obtainContext(call, 4);
        // Only the first resolved address is checked. The fallback flag is set true when its host
        // name equals the alias from DnsHostUtil and false for any other alias. Nothing is set
        // when the list is empty or no alias exists.
        if (addresses.size() > 0) {
            InetAddress addr = addresses.get(0);
            if (DnsHostUtil.getHostAlias(addr) != null) {
                String tag = addr.getHostName();
                String alias = DnsHostUtil.getHostAlias(addr);
                context.metrics.setFallbackUsed(tag.equals(alias));
            }
        }
    }

    public void requestStart(@NonNull okhttp3.Call call, @NonNull Request request) {
        obtainContext(call, 12);
    }

    public void secureConnectStart(@NonNull okhttp3.Call call, @NonNull InetSocketAddress address, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        obtainContext(call, 8);

    }

    public void connectFailed(@NonNull okhttp3.Call call, @NonNull InetSocketAddress address, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException exception) {
        // The exception and the failed route go into the metrics that obtainContext just stamped,
        // so a second failure on the same call archives the first attempt's record.
        CallContext context = obtainContext(call, 20);
        context.metrics.setException(exception);
        context.metrics.setRoute(address, proxy, protocol);
    }

    public void proxySelectEnd(@NonNull okhttp3.Call call, @NonNull HttpUrl url, @NonNull List<Proxy> proxies) {
        obtainContext(call, 2);
    }

    public void requestFailed(@NonNull okhttp3.Call call, @NonNull IOException exception) {
        CallContext context = obtainContext(call, 21);
        context.metrics.setException(exception);
    }

    public void proxySelectStart(@NonNull okhttp3.Call call, @NonNull HttpUrl url) {
        obtainContext(call, 1);
    }

    public void requestBodyEnd(@NonNull okhttp3.Call call, long byteCount) {
        CallContext context = obtainContext(call, 14);
        RequestMetrics metrics = context.metrics;
        metrics.setConnectTiming(call, byteCount);
    }

    public void connectionAcquired(@NonNull okhttp3.Call call, @NonNull Connection connection) {
        obtainContext(call, 9);
    }

    public void dnsStart(@NonNull okhttp3.Call call, @NonNull String domainName) {
        CallContext context = obtainContext(call, 3);
        context.setHost(domainName);
    }

    public void responseBodyStart(@NonNull okhttp3.Call call) {
        obtainContext(call, 13);
    }

    /**
     * Reflective handle to Request's private tags field; it stays null if the lookup fails, which
     * makes installContext throw.
     */
    public static Field tagField;

    static {
        try {
            Field field = Request.class.getDeclaredField("tags");
            field.setAccessible(true);
            tagField = field;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }


    /**
     * 新建 CallContext，并通过反射写入 call 原请求的 tags
     */
    public void installContext(@NonNull okhttp3.Call call, EventListener listener) {
        if (tagField == null) {
            throw new RuntimeException("FirstInterceptor tagField reflect failed!");
        } else {
            try {
                CallContext cx = new CallContext();
                // The start time uses the same uptime clock as every event timestamp, so the
                // differences between them are valid durations.
                cx.setStartTime(SystemClock.uptimeMillis());
                cx.setListener(listener);
                // Request is immutable, so a tagged copy is built and its tags map is written into
                // the original object, making the tag visible through call.request() for later
                // lookups.
                Request request = call.request().newBuilder().tag(CallContext.class, cx).build();
                tagField.set(call.request(), tagField.get(request));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                throw new RuntimeException("FirstInterceptor tagField set failed!", e);
            }
        }
    }


    public void secureConnectEnd(@NonNull okhttp3.Call call, @Nullable Handshake handshake) {
        CallContext context = obtainContext(call, 7);
        if(handshake != null){
            context.metrics.setHandshake(handshake);
        }
    }

    public void requestHeadersEnd(@NonNull okhttp3.Call call) {
        obtainContext(call, 15);

    }

    public void callEnd(@NonNull okhttp3.Call call) {
        // Like callFailed, this looks the context up without recording an event; nothing happens
        // when installContext never attached a context.
        CallContext context = CallContext.get(call);
        if (context != null) {
            context.finish(call);
        }
    }

    public void callFailed(@NonNull okhttp3.Call call, @NonNull IOException exception) {
        // Uses get instead of obtainContext, so the failure is recorded into the current metrics
        // rather than archiving them as a repeat of callStart's event 19.
        CallContext context = CallContext.get(call);
        if (context != null) {
            context.callFailed(call, exception);
        }
    }

    public void requestBodyStart(@NonNull okhttp3.Call call) {
        obtainContext(call, 6);
    }
}
