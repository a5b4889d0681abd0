/*
 * Collects the measurements of one attempt of an HTTP call: timestamps keyed by integer event
 * codes, plus response code, exception, message, and route, handshake and timing objects.
 * recordEvent stores a timestamp and remembers its code for reachedEvent. createNext starts the
 * next attempt from this one's call start and links it back as parent. updateFallbackUsed compares
 * secure-connect end times with the context's last attempt to judge connection reuse, then checks
 * whether the resolved address is a literal IP rather than the requested host. toJson writes the
 * events as offsets from a start time.
 */
package app.dalnevia;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltelin.driver.util.NetUtils;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Response;

import org.json.JSONArray;

public class RequestMetrics {

    public IOException exception;

    public int responseCode;

    public String message;

    public netinfo.RouteInfo route;

    public netinfo.HandshakeInfo handshakeInfo;

    public netinfo.CallTiming callTiming;

    public netinfo.ConnectTiming connectTiming;

    /**
     * Owning call context; every copy made by copyEventsUpTo shares it.
     */
    public CallContext timeline;

    public RequestMetrics parent = null;


    /**
     * Once true it is not re-evaluated by updateFallbackUsed; only setFallbackUsed can clear it.
     */
    public boolean fallbackUsed = false;


    /**
     * Timestamp per event code; copies made by copyEventsUpTo hold -1 for codes never recorded.
     */
    public final Map<Integer, Long> eventTimes = new HashMap<>();

    public int getEventCount() {
        return eventCount;
    }

    public void reset() {

    }

    public netinfo.HandshakeInfo getHandshakeInfo() {
        return handshakeInfo;
    }


    /**
     * 尝试获取上一次的连接信息，标记是否发生了故障转移
     */
    public void updateFallbackUsed(@NonNull Connection connection, @NonNull CallContext prev, String host) {
        boolean sameConnect;

        // Read from this attempt's own events, not from the previous attempt's.
        Long prevConnectEndTimestamp = eventTimes.get(EVENT_SECURE_CONNECT_END);

        //当前Request初次请求，没有CONNECT_START/END事件,肯定是复用了上一次请求的connection
        if (null == prevConnectEndTimestamp || -1 == prevConnectEndTimestamp) {
            sameConnect = true;
        } else {
            //没有前一请求，不是重连
            if (prev.requestMetricsList.size() <= 0) {
                sameConnect = false;

            } else {
                RequestMetrics prevMetrics = (RequestMetrics) prev.requestMetricsList.get(prev.requestMetricsList.size() - 1);
                Long prevSecureConnectEndTime = prevMetrics.getEventTimes().get(EVENT_SECURE_CONNECT_END);
                // Counts as the same connection only if the context's last attempt has a real
                // secure-connect end equal to this attempt's, e.g. both 1520.
                if (prevSecureConnectEndTime == null || prevSecureConnectEndTime == -1 || !prevSecureConnectEndTime.equals(prevConnectEndTimestamp)) {
                    sameConnect = false;
                } else {
                    sameConnect = true;
                }
            }
        }

        // Built before the try block, so the route is kept even if the fallback check throws.
        route = new netinfo.RouteInfo(connection, sameConnect);

        try {
            if (!fallbackUsed) {
                InetAddress address = route.inetAddress;
                if (address != null) {
                    String hostName = address.getHostName();
                    String ip = NetUtils.getHostAddress(address);
                    // True when the address's host name is its literal IP and differs from the
                    // requested host, e.g. host example.com with host name and IP both 10.0.0.5.
                    fallbackUsed = !TextUtils.isEmpty(host)
                            && !TextUtils.isEmpty(hostName)
                            && !TextUtils.isEmpty(ip)
                            && !host.equals(hostName)
                            && hostName.equals(ip);
                }
            }
        } catch (Exception e) {
            //ignore
        }

    }

    @NonNull
    public netinfo.CallTiming getCallTiming() {
        // A missing value yields a fresh default object that is not stored, so changes made to it
        // are lost.
        return null == callTiming ? new netinfo.CallTiming() : callTiming;
    }


    /**
     * 设置SSL/TLS握手信息
     */
    public void setHandshake(@NonNull Handshake handshake) {

        this.handshakeInfo = new netinfo.HandshakeInfo(handshake);
    }

    public void setResponseCode(Response response) {

        this.responseCode = response.code();
    }


    public void setCallStart(@NonNull Call call, long time) {

        this.callTiming = new netinfo.CallTiming(time);
    }

    /**
     * 返回timeline
     */
    public Map<Integer, Long> getEventTimes() {

        return eventTimes;

    }

    /**
     * 返回TcpConnect的事件
     */
    @NonNull
    public netinfo.ConnectTiming getConnectTiming() {
        // Same fallback pattern as getCallTiming, with -1 as the default time.
        return null == connectTiming ? new netinfo.ConnectTiming(-1L) : connectTiming;
    }


    /**
     * 获取与服务器相关信息。包括IP地址/代理/协议。如果存在故障转移，也获取。
     */
    @NonNull
    public netinfo.RouteInfo getRoute() {

        return null == route ? new netinfo.RouteInfo(null, null, null) : route;
    }

    public String repeatedEvent;

    public boolean hasEvent(int eventType) {
        // Also true for -1 placeholders written by copyEventsUpTo.
        return eventTimes.containsKey(eventType);
    }

    public String getEventLabel(int eventType) {
        return "event_" + eventType;
    }

    /** Names the event whose repetition ended this attempt. */
    public void setRepeatedEvent(String label) {
        repeatedEvent = label;
    }

    /** The next attempt of the same call: it keeps the call's start and has this one as parent. */
    public RequestMetrics createNext() {
        // EVENT_CALL_START + 1 copies only key 0, so the next attempt keeps just the call start
        // while route, exception and eventCount start fresh.
        RequestMetrics next = copyEventsUpTo(EVENT_CALL_START + 1);
        next.setParent(this);
        return next;
    }

    /** Records the connection's route; the host compared is the one the call looked up. */
    public void setConnection(@NonNull Connection connection, @NonNull CallContext context, String debugMsg) {
        updateFallbackUsed(connection, context, context.host);
    }

    public void setFallbackUsed(boolean fallbackUsed) {
        this.fallbackUsed = fallbackUsed;
    }

    /**
     * Copies codes 0 to n−1 into a new instance sharing this timeline, filling absent ones with
     * -1; no other field is copied.
     */
    public RequestMetrics copyEventsUpTo(int n) {


        RequestMetrics prevRequestMetrics = new RequestMetrics(this.timeline);

        for (int i = 0; i < n; i++) {

            Long eventTimeStamp= eventTimes.get(i);
            if (null == eventTimeStamp) {
                eventTimeStamp = -1L;
            }

            prevRequestMetrics.eventTimes.put(i, eventTimeStamp);
        }
        return prevRequestMetrics;
    }


    /**
     * Event codes used as eventTimes keys; their numeric order differs from the order events
     * occur, e.g. DNS end is 4 but connect start is 3.
     */
    public static final int EVENT_CALL_START = 0;

    public static final int EVENT_CALL_END_PLACEHOLDER = 1;

    public static final int EVENT_DNS_START = 2;
    public static final int EVENT_DNS_END = 4;

    public static final int EVENT_CONNECT_START = 3;
    public static final int EVENT_CONNECT_END = 7;

    public static final int EVENT_SECURE_CONNECT_START = 9;
    public static final int EVENT_SECURE_CONNECT_END = 5;

    public static final int EVENT_CONNECTION_ACQUIRED = 6;
    public static final int EVENT_CONNECTION_RELEASED = 8;

    public static final int EVENT_CONNECT_FAILED = 10;

    public static final int EVENT_REQUEST_HEADERS_START = 11;
    public static final int EVENT_REQUEST_HEADERS_END = 21;

    public static final int EVENT_REQUEST_BODY_START = 12;
    public static final int EVENT_REQUEST_BODY_END = 17;

    public static final int EVENT_RESPONSE_BODY_PLACEHOLDER = 13;
    public static final int EVENT_RESPONSE_BODY_START = 14;
    public static final int EVENT_RESPONSE_BODY_END = 16;

    public static final int EVENT_RESPONSE_HEADERS_START = 20;
    public static final int EVENT_RESPONSE_HEADERS_END = 15;
    public static final int EVENT_RESPONSE_START = 19;

    public static final int EVENT_CALL_FAILED = 18;

    public static final int EVENT_CANCEL = 22;


    @IntDef({
            EVENT_CALL_START, EVENT_CALL_END_PLACEHOLDER, EVENT_DNS_START, EVENT_DNS_END, EVENT_CONNECT_START,
            EVENT_CONNECT_END, EVENT_SECURE_CONNECT_START, EVENT_SECURE_CONNECT_END, EVENT_CONNECTION_ACQUIRED,
            EVENT_CONNECTION_RELEASED, EVENT_CONNECT_FAILED, EVENT_REQUEST_HEADERS_START, EVENT_REQUEST_HEADERS_END,
            EVENT_REQUEST_BODY_START, EVENT_REQUEST_BODY_END, EVENT_RESPONSE_BODY_PLACEHOLDER, EVENT_RESPONSE_BODY_START,
            EVENT_RESPONSE_BODY_END, EVENT_RESPONSE_HEADERS_START, EVENT_RESPONSE_HEADERS_END, EVENT_RESPONSE_START,
            EVENT_CALL_FAILED, EVENT_CANCEL
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
    }

    /**
     * Code of the last recorded event, not a number of events.
     */
    public int eventCount = 0;

    public RequestMetrics(CallContext timeline) {
        this.timeline = timeline;
    }

    public String toJson(long startTime) {
        JSONArray jsonArray = new JSONArray();

        jsonArray.put(startTime);

        // Covers codes 1 to 19, so the array has 20 entries: the raw start, then one slot per
        // code; codes 20 to 22 are left out.
        for (int i = 1; i <= EVENT_RESPONSE_START; i++) {
            Long eventTime = eventTimes.get(i);
            if (eventTime != null) {
                // Offsets are relative to startTime, e.g. an event at 1250 with start 1000 gives
                // 250 before formatting.
                jsonArray.put(com.didiglobal.rabbit.stat.StatUtils.formatDuration(eventTime - startTime));
            } else {
                // Absent codes keep their slot as -1 so positions stay fixed.
                jsonArray.put(-1L);
            }
        }
        return jsonArray.toString();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setConnectTiming(@NonNull Call call, long time) {
        connectTiming = new netinfo.ConnectTiming(time);
    }

    /**
     * 返回试图记录的消息
     */
    @Nullable
    public String getMessage() {
        return message;
    }

    public boolean reachedEvent(@EventType int eventType) {
        // Compares codes numerically with the last recorded one: after DNS end (4), connect start
        // (3) counts as reached but connect end (7) does not.
        return eventCount >= eventType;
    }

    @Nullable
    public IOException getException() {
        return exception;
    }

    public RequestMetrics getParent() {
        return parent;
    }


    public boolean isFallbackUsed() {
        return fallbackUsed;
    }

    public void setStartTime(long startTime) {
        // Writes the call-start slot directly without changing eventCount.
        eventTimes.put(RequestMetrics.EVENT_CALL_START, startTime);
    }

    public void setParent(RequestMetrics parent) {
        this.parent = parent;
    }

    public void recordEvent(@EventType int eventType, long timestamp) {

        // A repeated code overwrites the earlier timestamp.
        eventTimes.put(eventType, timestamp);

        eventCount = eventType;
    }


    public void setRoute(@NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        // Replaces any route set earlier, including one built by updateFallbackUsed.
        route = new netinfo.RouteInfo(proxy, protocol, inetSocketAddress.getAddress());
    }

    public void setException(@NonNull IOException e) {
        exception = e;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
