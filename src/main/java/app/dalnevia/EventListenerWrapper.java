/*
 * Passes each okhttp3 event first to the listener made by the client's own factory, then to the
 * shared static CallTraceListener, so the client sees every event before the trace does.
 * DelegatingEventListenerFactory is what the client installs; for each call it creates one wrapper
 * around the original factory's listener. When no factory is given, it wraps EventListener.NONE
 * instead. A few events carry extra work or reach the trace under another name: connectionAcquired
 * also records the connection, requestHeadersEnd also records a request id, and response failures
 * are traced as body failures.
 */
package app.dalnevia;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/** Event listeners that hand each okhttp3 event to the client's own listener and to CallTraceListener. */
public class EventListenerWrapper extends EventListener {
    /**
     * Static and shared by every wrapper, so this one instance sees events from all calls at once.
     */
    private static final CallTraceListener TRACE = new CallTraceListener();

    /**
     * The factory never passes null here; it substitutes EventListener.NONE.
     */
    private final EventListener origin;

    public EventListenerWrapper(EventListener origin) {
        this.origin = origin;
    }

    /** Wraps the listener that the client's own factory makes for each call. */
    public static class DelegatingEventListenerFactory implements EventListener.Factory {
        private final EventListener.Factory origin;

        public DelegatingEventListenerFactory(EventListener.Factory origin) {
            this.origin = origin;
        }

        @Override
        public EventListener create(Call call) {
            // With no origin factory the wrapper still works, since NONE ignores every event.
            return new EventListenerWrapper(origin == null ? EventListener.NONE : origin.create(call));
        }
    }

    @Override public void callStart(Call call) { origin.callStart(call); TRACE.callStart(call); }


    @Override public void dnsStart(Call call, String domainName) { origin.dnsStart(call, domainName); TRACE.dnsStart(call, domainName); }

    @Override public void dnsEnd(Call call, String domainName, List<InetAddress> addresses) { origin.dnsEnd(call, domainName, addresses); TRACE.dnsEnd(call, domainName, addresses); }

    @Override public void connectStart(Call call, InetSocketAddress address, Proxy proxy) { origin.connectStart(call, address, proxy); TRACE.connectStart(call, address, proxy); }

    /**
     * okhttp3 gives only the call at this point, so the trace's four-argument form receives nulls
     * for the rest.
     */
    @Override public void secureConnectStart(Call call) { origin.secureConnectStart(call); TRACE.secureConnectStart(call, null, null, null); }

    @Override public void secureConnectEnd(Call call, Handshake handshake) { origin.secureConnectEnd(call, handshake); TRACE.secureConnectEnd(call, handshake); }

    @Override public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException e) { origin.connectFailed(call, address, proxy, protocol, e); TRACE.connectFailed(call, address, proxy, protocol, e); }

    @Override public void connectionAcquired(Call call, Connection connection) {
        origin.connectionAcquired(call, connection);
        TRACE.connectionAcquired(call, connection);
        // Besides the trace callback, the connection is recorded with a label naming this event.
        CallTraceListener.recordConnection(call, connection, "connectionAcquired");
    }

    /**
     * The start of the headers is reported to the trace as the start of the request, passing the
     * call's request.
     */
    @Override public void requestHeadersStart(Call call) { origin.requestHeadersStart(call); TRACE.requestStart(call, call.request()); }

    @Override public void requestHeadersEnd(Call call, Request request) {
        origin.requestHeadersEnd(call, request);
        TRACE.requestHeadersEnd(call);
        // Runs after the headers-end trace, once the headers for this attempt have been written.
        TRACE.recordRequestId(call);
    }

    @Override public void requestBodyStart(Call call) { origin.requestBodyStart(call); TRACE.requestBodyStart(call); }

    @Override public void requestBodyEnd(Call call, long byteCount) { origin.requestBodyEnd(call, byteCount); TRACE.requestBodyEnd(call, byteCount); }

    @Override public void requestFailed(Call call, IOException e) { origin.requestFailed(call, e); TRACE.requestFailed(call, e); }

    @Override public void responseHeadersStart(Call call) { origin.responseHeadersStart(call); TRACE.responseHeadersStart(call); }

    @Override public void responseHeadersEnd(Call call, Response response) { origin.responseHeadersEnd(call, response); TRACE.responseHeadersEnd(call, response); }

    @Override public void responseBodyStart(Call call) { origin.responseBodyStart(call); TRACE.responseBodyStart(call); }

    @Override public void responseBodyEnd(Call call, long byteCount) { origin.responseBodyEnd(call, byteCount); TRACE.responseBodyEnd(call, byteCount); }

    /**
     * The trace hears any response failure as a body failure, whether it came while reading
     * headers or the body.
     */
    @Override public void responseFailed(Call call, IOException e) { origin.responseFailed(call, e); TRACE.responseBodyFailed(call, e); }

    @Override public void callEnd(Call call) { origin.callEnd(call); TRACE.callEnd(call); }

    @Override public void callFailed(Call call, IOException e) { origin.callFailed(call, e); TRACE.callFailed(call, e); }
}
