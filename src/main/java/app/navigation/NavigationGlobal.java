/*
 * Holds process-wide navigation settings and identifiers in public static fields that any caller
 * can read or overwrite, with most setters logging the new value under tag "hw" before storing it.
 * It also builds ids: session and trace ids are 32-character upper-case MD5 hex strings digested
 * from MapUtil.getDDFP(), the current time and a random int, and log ids are built for tracking
 * URLs. NavigationTracker keeps the driver, travel, order, trip and scene values from the last
 * trackNavStart and copies them into every later route and navigation event, so trackNavStart
 * should come first or events carry empty strings.
 */
package app.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.outer.model.LatLng;
import com.didichuxing.omega.sdk.Omega;

import app.config.NavConfig;
import app.log.NavLogManager;
import app.log.NavigationLogger;
import app.meta.FieldDescriptor;
import app.meta.MethodMarker;
import app.meta.MethodRegistration;
import app.meta.TypeMarker;
import app.report.ExceptionReporter;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 导航全局类, 设置导航需要的全局参数
 */
@TypeMarker
@MethodRegistration(methodModifiers = 1, methodReg = "set\\w*")
public class NavigationGlobal {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static boolean guideLineOpen = true;

    public static boolean dynamicRouteOpen;

    /**
     * 网约司机标识
     */
    public static String driverTicket = "DRIVER_TICKET_PLACEHOLDER";

    /**
     * 请求逻辑标识
     */
    public static String requestId = "";

    public static String sessionId = "";

    public static String traceId = "";

    /**
     * Starts at latitude 0, longitude 0, and getOriginLatLng returns this same object rather than
     * a copy, so changes made through the returned reference show up here.
     */
    public static LatLng originLatLng = new LatLng(0.0, 0.0);

    public static LatLng destLatLng = new LatLng(0.0, 0.0);

    /**
     * 业务订单号
     */
    public static String orderId = "";

    /**
     * Starts as an empty HashMap; setOmegaMap swaps in the caller's own map, so later changes the
     * caller makes to that map are visible through getOmegaMap.
     */
    public static Map<String, Object> omegaMap = new HashMap<>();

    /**
     * Starts at 0; setNavigationStatus logs and overwrites it, and getNavigationStatus returns
     * whatever was stored last.
     */
    public static int navigationStatus = 0;

    public static int navigationType;

    public static long elapsedTime;

    public static long navStartTime;
    public static long navEndTime;
    public static long lastNavTime;

    /**
     * 是否为港澳台使用
     */
    public static boolean gangAoTai;


    public static boolean showLaneHovGray = true;

    public static boolean isShowLaneHovGray() {
        return showLaneHovGray;
    }

    public static boolean isDynamicRouteOpen() {
        return dynamicRouteOpen;
    }

    /**
     * Reads the flag from NavConfig, not from a field of this class.
     */
    @Deprecated
    public static boolean isNavigationEnabled() {
        return NavConfig.navEnabled;
    }

    public static boolean isGuideLineOpen() {
        return guideLineOpen;
    }

    public static boolean isGangAoTai() {
        return gangAoTai;
    }

    /**
     * The version lives in NavConfig.navVersion, which setNavVersion writes, so both methods share
     * that one value.
     */
    public static int getNavVersion() {
        return NavConfig.navVersion;
    }

    /**
     * 已废弃, 仅记录日志
     *
     * @param isSctx true: 开启, false: 不开启
     */
    @Deprecated
    public static void setSctxEnabled(final boolean isSctx) {
        HWLog.i(TAG, "NavigationGlobal: setIsSctx (" + isSctx + ")");
    }

    public static String getTraceId() {
        return traceId;
    }

    public static LatLng getOriginLatLng() {
        return originLatLng;
    }

    /**
     * 开启/关闭 guide line
     */
    public static void setGuideLineOpen(boolean guideLineOpen) {
        HWLog.i(TAG, "NavigationGlobal: setGuideLineOpen (" + guideLineOpen + ")");
        NavigationGlobal.guideLineOpen = guideLineOpen;
    }

    public static int getNavigationType() {
        return navigationType;
    }

    public static String getOrderId() {
        return orderId;
    }

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * 获取GPS点缓存的列表, 并打印到日志
     */
    public static List<LocationFix> getGpsPointCache() {
        // Takes the list from the cache, joins each point's toString with a trailing comma (two
        // points give "a,b,"), logs the text and returns the same list unchanged.
        List<LocationFix> locationFixes = gpsPointCache.eertheetrunhteddhroryfuothfxd();
        StringBuilder builder = new StringBuilder();
        for (LocationFix locationFix : locationFixes) {
            builder.append(locationFix.toString());
            builder.append(",");
        }
        HWLog.i("navsdk", "20 gps points navsdk cache : " + builder.toString());
        return locationFixes;
    }

    public static String getRequestId() {
        return requestId;
    }

    /**
     * 缓存GPS点  20 个点
     */
    public static final com.didi.hawaii.utils.eertheetrunhteddhroryfkzhchzea_2<LocationFix> gpsPointCache =
            new com.didi.hawaii.utils.eertheetrunhteddhroryfkzhchzea_2<>(20);

    /**
     * Writes only NavigationGlobal.orderId; NavigationTracker.orderId is a separate field that
     * trackNavStart sets, so the two can differ.
     */
    public static void setOrderId(String orderId) {
        HWLog.i(TAG, "NavigationGlobal: setOrderId (" + orderId + ")");
        NavigationGlobal.orderId = orderId;
    }

    public static String getDefaultScene() {
        return "";
    }

    public static String getDefaultCity() {
        return "";
    }

    /**
     * 设置导航状态
     */
    public static void setNavigationStatus(int navigationStatus) {
        HWLog.i(TAG, "NavigationGlobal: setNavigationStatus (" + navigationStatus + ")");
        NavigationGlobal.navigationStatus = navigationStatus;
    }

    /**
     * 获取导航状态
     */
    public static int getNavigationStatus() {
        return navigationStatus;
    }

    /**
     * 设置导航版本
     */
    public static void setNavVersion(int navVersion) {
        HWLog.i(TAG, "NavigationGlobal: setNavVersion (" + navVersion + ")");
        NavConfig.navVersion = navVersion;
    }

    /**
     * 获取SDK版本号
     */
    public static String getSdkVersion() {
        return "0.1.8";
    }

    /**
     * Client description sent with route requests: platform, OS version and SDK version.
     */
    public static String getClientInfo() {
        return "android;" + android.os.Build.VERSION.RELEASE + ";" + getSdkVersion();
    }

    /**
     * 设置埋点内容
     */
    public static void setOmegaMap(Map<String, Object> omegaMap) {
        HWLog.i(TAG, "NavigationGlobal: setOmegaMap (" + omegaMap + ")");
        // Stores the reference itself, so a null argument makes getOmegaMap return null.
        NavigationGlobal.omegaMap = omegaMap;
    }

    /**
     * 添加GPS点
     *
     * @param point gps point
     */
    public static void addGpsPoint(LocationFix point) {
        // Delegates to the cache, which was constructed with 20, and returns nothing.
        gpsPointCache.eertheetrunhteddhroryfcqeqipo(point);
    }

    public static void clearGpsPointCache() {
        gpsPointCache.eertheetrunhteddhroryfyzeltqiq();
    }

    /**
     * 获取埋点信息
     *
     * @return 返回埋点信息
     */
    public static Map<String, Object> getOmegaMap() {
        return omegaMap;
    }

    /**
     * Shares its static ids between calls: trackNavStart records them and regenerates traceId, and
     * every later track method reads them to fill its event map before sending through
     * Omega.trackEvent.
     */
    public static final class NavigationTracker {

        public static String driverId = "";
        public static String tripId = "";
        public static String orderId = "";
        public static String defaultScene = "";
        public static String travelId = "";

        public static void trackNavStart(String driverId, String travelId, String orderId) {
            // Passes a null scene, which also becomes defaultScene, so later events whose own
            // scene is null report scene as null.
            trackNavStart(driverId, travelId, orderId, null);
        }

        /**
         * Leaves tripId untouched, so trackNavSuccess and trackNavExit report the tripId from an
         * earlier five-argument call, or "" if none was made.
         */
        public static void trackNavStart(String driverId, String travelId, String orderId, String scene) {
            NavigationTracker.driverId = driverId;
            NavigationTracker.travelId = travelId;
            NavigationTracker.orderId = orderId;
            NavigationTracker.defaultScene = scene;
            // Runs before the map is built so the event's "traceid" carries the new id, and every
            // later event reuses it until the next trackNavStart.
            generateTraceId();
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("driver_id", driverId);
            eventMap.put("travel_id", travelId);
            eventMap.put("order_id", orderId);
            eventMap.put("scene", scene);
            eventMap.put("traceid", traceId);
            sendEvent(navStartEvent, eventMap);
        }

        public static void trackNavStart(String driverId, String travelId, String orderId, String scene,
                                         String tripId) {
            NavigationTracker.driverId = driverId;
            NavigationTracker.travelId = travelId;
            NavigationTracker.orderId = orderId;
            NavigationTracker.tripId = tripId;
            NavigationTracker.defaultScene = scene;
            generateTraceId();
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("driver_id", driverId);
            eventMap.put("travel_id", travelId);
            eventMap.put("order_id", orderId);
            eventMap.put("tripid",tripId);
            eventMap.put("scene", scene);
            eventMap.put("traceid", traceId);
            sendEvent(navStartEvent, eventMap);
        }

        public static void trackRouteRequest(String scene, final int eventCode, String sessionSeq) {
            // Event code 20001 sends nothing; trackRouteSuccess and trackRouteFail apply the same
            // filter.
            if (20001 == eventCode) {
                return;
            }
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("driver_id", driverId);
            eventMap.put("travel_id", travelId);
            eventMap.put("order_id", orderId);
            // Only the magnitude is reported, so codes -5 and 5 both become "5"; the log line
            // below still shows the signed code.
            eventMap.put("event_type", String.valueOf(Math.abs(eventCode)));
            eventMap.put("session_seq", sessionSeq);
            // A null scene falls back to the scene recorded by trackNavStart.
            if (scene != null) {
                eventMap.put("scene", scene);
            } else {
                eventMap.put("scene", defaultScene);
            }
            eventMap.put("traceid", traceId);
            sendEvent(routeRequestEvent, eventMap);
            HWLog.i(TAG, "trackFirstRouteRequest_Request:event_type=" + eventCode + ", session_seq=" + sessionSeq);
        }

        public static void trackRouteSuccess(String retCode, String scene, int eventCode,
                                             String sessionSeq) {
            if (20001 == eventCode) {
                return;
            }
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("ret_code", retCode);
            eventMap.put("driver_id", driverId);
            eventMap.put("travel_id", travelId);
            eventMap.put("order_id", orderId);
            eventMap.put("event_type", String.valueOf(Math.abs(eventCode)));
            eventMap.put("session_seq", sessionSeq);
            if (scene != null) {
                eventMap.put("scene", scene);
            } else {
                eventMap.put("scene", defaultScene);
            }
            eventMap.put("traceid", traceId);
            sendEvent(routeSuccessEvent, eventMap);
            HWLog.i(TAG, "trackFirstRouteRequest_Success:event_type=" + eventCode + ", session_seq=" + sessionSeq);
        }

        public static void trackRouteFail(String scene, String retCode, int eventCode,
                                          String sessionSeq) {
            if (20001 == eventCode) {
                return;
            }
            // Failures with code 1 and return code "31005" are dropped; because of the &&
            // short-circuit, retCode is compared only when the code is 1.
            if (1 == eventCode && retCode.equals("31005")) {
                return;
            }
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("driver_id", driverId);
            eventMap.put("travel_id", travelId);
            eventMap.put("order_id", orderId);
            eventMap.put("error_code", retCode);
            eventMap.put("event_type", String.valueOf(Math.abs(eventCode)));
            eventMap.put("session_seq", sessionSeq);
            if (scene != null) {
                eventMap.put("scene", scene);
            } else {
                eventMap.put("scene", defaultScene);
            }
            eventMap.put("traceid", traceId);
            sendEvent(routeFailEvent, eventMap);
            HWLog.i(TAG, "trackFirstRouteRequest_Failed:event_type=" + eventCode + ", error_code=" + retCode + ", session_seq=" + sessionSeq);
        }

        public static void trackNavSuccess(String scene) {
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("driver_id", driverId);
            eventMap.put("travel_id", travelId);
            eventMap.put("order_id", orderId);
            eventMap.put("tripid", tripId);
            if (scene != null) {
                eventMap.put("scene", scene);
            } else {
                eventMap.put("scene", defaultScene);
            }
            eventMap.put("traceid", traceId);
            sendEvent(navSuccessEvent, eventMap);
        }

        /**
         * Calls with a null scene, so the event uses defaultScene.
         */
        public static void trackNavSuccessDefault() {
            trackNavSuccess(null);
        }

        public static void trackNavExit(String scene) {
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("driver_id", driverId);
            eventMap.put("travel_id", travelId);
            eventMap.put("order_id", orderId);
            eventMap.put("tripid", tripId);
            if (scene != null) {
                eventMap.put("scene", scene);
            } else {
                eventMap.put("scene", defaultScene);
            }
            eventMap.put("traceid", traceId);
            sendEvent(navExitEvent, eventMap);
        }

        public static void trackNavExitDefault() {
            trackNavExit(null);
        }

        /**
         * The one-argument form sends a bare event name; the two-argument form attaches the field
         * map built by the track methods.
         */
        public static void sendEvent(String event) {
            Omega.trackEvent(event);
        }

        public static void sendEvent(String eventKey, Map<String, Object> params) {
            Omega.trackEvent(eventKey, params);
        }

        /**
         * This builds the same 32-character upper-case MD5 hex form as setTraceId and writes
         * NavigationGlobal.traceId, which getTraceId reads.
         */
        public static void generateTraceId() {
            // The digest input is MapUtil.getDDFP(), the current time and a non-negative random
            // int joined as strings, so two calls at the same time still differ through the random
            // part.
            String ddfp = MapUtil.getDDFP();
            String dateString = String.valueOf(HWSystem.currentTime());
            int randomInt = new Random().nextInt();
            int distNum = Math.abs(randomInt);
            String traceIdString = ddfp + dateString + distNum;
            try {
                // MD5 yields 16 bytes, and the loop turns each into two hex characters, giving 32
                // characters.
                byte[] bytes = MessageDigest.getInstance("MD5").digest(traceIdString.getBytes("UTF-8"));
                StringBuilder traceIdBuilder = new StringBuilder();
                for (int index = 0; index < bytes.length; ++index) {
                    // Java bytes are signed, so adding 256 maps -1 to 255, which prints as "ff".
                    int source = bytes[index];
                    if (source < 0) {
                        source += 256;
                    }
                    // Values below 16 print as one hex digit, so a leading "0" keeps two
                    // characters per byte: 10 becomes "0a".
                    if (source < 16) {
                        traceIdBuilder.append("0");
                    }
                    traceIdBuilder.append(Integer.toHexString(source));
                }
                NavigationGlobal.traceId = traceIdBuilder.toString().toUpperCase();
            } catch (Exception reserved) {
                ExceptionReporter.report(reserved);
            }
        }

    }

    public static String sessionKey;
    private static final String TAG = "hw";

    /**
     * Also hands the key to NavLogManager; unlike the other setters it writes no log line.
     */
    @MethodMarker
    public static void setSessionKey(String sessionKey) {
        NavigationGlobal.sessionKey = sessionKey;
        NavLogManager.setSessionKey(sessionKey);
    }

    /**
     * Builds the id the same way as generateTraceId but stores it in sessionId; on failure
     * sessionId keeps its old value.
     */
    public static void generateSessionId() {
        HWLog.i(TAG, "NavigationGlobal: setSessionId ()");
        String ddfp = MapUtil.getDDFP();
        String dateString = String.valueOf(HWSystem.currentTime());
        int randomInt = new Random().nextInt();
        int distNum = Math.abs(randomInt);
        String traceIdString = ddfp + dateString + distNum;
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(traceIdString.getBytes("UTF-8"));
            StringBuilder traceIdBuilder = new StringBuilder();
            for (int index = 0; index < bytes.length; ++index) {
                int source = bytes[index];
                if (source < 0) {
                    source += 256;
                }
                if (source < 16) {
                    traceIdBuilder.append("0");
                }
                traceIdBuilder.append(Integer.toHexString(source));
            }
            sessionId = traceIdBuilder.toString().toUpperCase();
        } catch (Exception reserved) {
            ExceptionReporter.report(reserved);
        }
    }

    public static void setTraceId() {
        HWLog.i(TAG, "NavigationGlobal: setTraceId ()");
        String ddfp = MapUtil.getDDFP();
        String dateString = String.valueOf(HWSystem.currentTime());
        int randomInt = new Random().nextInt();
        int distNum = Math.abs(randomInt);
        // Math.abs(Integer.MIN_VALUE) is still negative, so that single value is replaced by 1,
        // keeping the digest input free of a minus sign.
        distNum = distNum >= 0 ? distNum : 1;
        String traceIdString = ddfp + dateString + distNum;
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(traceIdString.getBytes("UTF-8"));
            StringBuilder traceIdBuilder = new StringBuilder();
            for (int index = 0; index < bytes.length; ++index) {
                int source = bytes[index];
                if (source < 0) {
                    source += 256;
                }
                if (source < 16) {
                    traceIdBuilder.append("0");
                }
                traceIdBuilder.append(Integer.toHexString(source));
            }
            // Writes the same traceId field that NavigationTracker.generateTraceId writes, so
            // whichever ran last decides what getTraceId returns.
            traceId = traceIdBuilder.toString().toUpperCase();
        } catch (Exception reserved) {
            ExceptionReporter.report(reserved);
        }
    }

    public static void setLogPath(String path) {
        HWLog.i(TAG, "NavigationGlobal: setLogPath (" + path + ")");
        NavLogManager.setLogPath(path);
    }

    public static void setDynamicRouteOpen(boolean dynamicRouteOpen) {
        HWLog.i(TAG, "NavigationGlobal: setDynamicRouteOpen (" + dynamicRouteOpen + ")");
        NavigationGlobal.dynamicRouteOpen = dynamicRouteOpen;
    }

    public static void setDriverTicket(String driverTicket) {
        HWLog.i(TAG, "NavigationGlobal: setDriverTicket (***)");
        // A null ticket is stored as "", so getDriverTicket does not return null after this call;
        // the log masks the value.
        NavigationGlobal.driverTicket = driverTicket == null ? "" : driverTicket;
    }

    public static String getDriverTicket() {
        return NavigationGlobal.driverTicket;
    }

    public static void setShowLaneHovGray(boolean showLaneHovGray) {
        HWLog.i(TAG, "NavigationGlobal: setShowLaneHovGray (" + showLaneHovGray + ")");
        NavigationGlobal.showLaneHovGray = showLaneHovGray;
    }

    /**
     * 设置是否为港澳台
     *
     * @param gangAoTai true: 为港澳台出行 false: 不为港澳台出行
     */
    public static void setGangAoTai(boolean gangAoTai) {
        HWLog.i(TAG, "NavigationGlobal: setGangAoTai (" + gangAoTai + ")");
        NavigationGlobal.gangAoTai = gangAoTai;
    }

    public static void setNavigationLogger(NavigationLogger navigationLogger) {
        HWLog.i(TAG, "NavigationGlobal: setNavigationLogger (" + navigationLogger + ")");
        // Installs the logger on HWLog, so it takes effect for HWLog calls, not only for this
        // class.
        HWLog.setNavigationLogger(navigationLogger);
    }

    public static String generateLogId() {
        final String ddfp = MapUtil.getDDFP();
        final String timestampString = Long.toString(HWSystem.currentTime());
        // Keeps the last six characters of the time's decimal string: "1234567890123" gives
        // "890123"; the string must have at least six characters or substring throws.
        final String timestampStringLast6 = timestampString.substring(timestampString.length() - 6, timestampString.length());
        // Scales a random value in [0, 1) into 100000 to 999999, always six digits: 0.5 gives 5.5
        // × 100000 = 550000.
        int randomInt = (int) ((Math.random() * 9 + 1) * 100000);
        final StringBuilder traceIdBuilder = new StringBuilder();
        traceIdBuilder.append(ddfp);
        traceIdBuilder.append(timestampStringLast6);
        traceIdBuilder.append(randomInt);
        // The joined ddfp, six time characters and six random digits are passed through rendaro,
        // whose result is returned.
        return com.didi.hawaii.utils.eertheetrunhteddhroryfcazngrw.rendaro(traceIdBuilder.toString());
    }

    public static String buildTrackingUrl(String url) {
        // When StringUtil.isEmpty reports the url empty, returns null before any id is generated.
        if (com.didi.hawaii.utils.StringUtil.isEmpty(url)) {
            return null;
        }
        // log_id joins two separate generateLogId results, and span_id comes from a third call, so
        // the three ids are generated independently.
        final String log_id = generateLogId() + generateLogId();
        Uri uri = Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("caller_id", "android.sdk")
                .appendQueryParameter("span_id", generateLogId())
                .appendQueryParameter("log_id", log_id)
                .build();
        // Logs log_id under its own tag so a request can be matched with server-side records.
        HWLog.i("log_id", log_id);
        return uri.toString();
    }

    /**
     * The event names below are the keys the NavigationTracker methods pass to sendEvent.
     */
    @FieldDescriptor
    public static final String routeRequestEvent = "map_nav_route_request";
    @FieldDescriptor
    public static final String routeSuccessEvent = "map_nav_route_success";
    @FieldDescriptor
    public static final String routeFailEvent = "map_nav_route_fail";
    @FieldDescriptor
    public static final String navStartEvent = "map_nav_start";
    @FieldDescriptor
    public static final String navSuccessEvent = "map_nav_success";
    @FieldDescriptor
    public static final String navExitEvent = "map_nav_exit";

}
