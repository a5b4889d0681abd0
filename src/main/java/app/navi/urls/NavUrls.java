/*
 * Holds the navigation service endpoint URLs as static fields, so every caller reads the current
 * value directly. The static initializer picks a base host and a v2 host, then joins each with a
 * fixed path. switchEnv, applyEnv and rebuildUrls later reassign baseUrl and rebuild only the URLs
 * built on it. The v2 host URLs, crossMapUrl and enlargePicMixUrl keep their first values.
 */
package app.navi.urls;

import com.didi.hawaii.log.HWLog;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.constant.UrlEnv;

public class NavUrls {

    public static final String mapApiHost = "https://map-api.saas.example";
    /**
     * Final and assigned once in the static block, so later environment switches never change it.
     */
    public static final String enlargePicMixUrl;
    /**
     * Read only while the v2 URLs are built in the static block; applyEnv reassigns it in test
     * mode, but nothing rebuilds those URLs afterwards.
     */
    public static String naviV2Host = "https://nav-map.corp.example";
    public static String tileUrl;
    public static String routeUrl;
    public static String orderRouteUrl;
    public static String orderRouteConsistencyUrl;
    public static String dynamicEnlargePicUrl;
    public static String drawLineUrl;
    public static String trafficUrl;
    public static String naviV2TrafficUrl;
    public static String driverCarRouteUrl;
    public static String mapNaviUrl;
    public static String baseUrl;
    public static String driverOrderCarRouteUrl;
    public static String enlargePicUrl;
    public static String crossMapUrl;
    public static String selfDrivingUrl;
    public static String selfDrivingRouteViewUrl;
    public static String driverSelfDrivingUrl;
    public static String driverSelfDrivingRouteViewUrl;
    public static String driverTrafficUrl;
    public static String passengerOrderRouteUrl;
    /**
     * Starts true and is changed only by applyEnv outside test mode and by the KE_QI branch of
     * switchEnv.
     */
    public static boolean primaryEnv = true;
    /**
     * getTileUrl uses its own literal host, so changing this field does not affect tileUrl.
     */
    public static String trafficRenderHost = "https://traffic-render.saas.example";
    /**
     * Used only by the static block; applyEnv and rebuildUrls write this path as a literal.
     */
    public static String orderRoutePath = "/navi/v1/driver/orderroute/";

    public static final String rideApiHost = "https://api.map.ride.example";

    static {
        baseUrl = mapApiHost;
        // A configured test host replaces both production hosts
        if (ApolloHawaii.isUseTestUrl()) {
            String strUrl = ApolloHawaii.getTestUrlIP();
            // An empty test URL selects a fixed test host; any other value is used as-is for both
            // hosts. For example, a test URL H gives routeUrl = H + "/navi/v1/route/".
            if (strUrl.equals("")) {
                baseUrl = "https://testapi.map.corp.example";
                naviV2Host = "https://testapi.map.corp.example";
            } else {
                if (strUrl.startsWith("https")) {
                    baseUrl = ApolloHawaii.getTestUrlIP();
                    naviV2Host = ApolloHawaii.getTestUrlIP();
                } else {
                    baseUrl = ApolloHawaii.getTestUrlIP();
                    naviV2Host = ApolloHawaii.getTestUrlIP();
                }
            }
        }

        // These lines must run after the host is chosen, because each concatenation copies the
        // host's value at this moment.
        drawLineUrl = baseUrl + "/navi/drawline/";
        orderRouteUrl = baseUrl + orderRoutePath;
        orderRouteConsistencyUrl = baseUrl + "/navi/v1/driver/orderroute/consistency/";
        passengerOrderRouteUrl = baseUrl + "/navi/v1/passenger/orderroute/";
        trafficUrl = baseUrl + "/navi/v1/traffic/";
        naviV2TrafficUrl = naviV2Host + "/navi/v2/traffic";
        driverCarRouteUrl = baseUrl + "/navi/v1/driver/carroute/";
        routeUrl = baseUrl + "/navi/v1/route/";
        mapNaviUrl = baseUrl + "/map/navi/";
        driverOrderCarRouteUrl = baseUrl + "/navi/v1/driver/order/carroute/";
        dynamicEnlargePicUrl = baseUrl + "/v1/DynamicEnLargePic";
        selfDrivingUrl = naviV2Host + "/navi/v2/selfdriving";
        // enlargePicUrl and crossMapUrl are always built on mapApiHost, even in test mode.
        enlargePicUrl = getEnlargePicUrl();
        crossMapUrl = mapApiHost + "/map/crossmap";
        // This must follow the host choice, since its non-test branch reads baseUrl.
        enlargePicMixUrl = getEnlargePicMixUrl();
        selfDrivingRouteViewUrl = naviV2Host + "/navi/v2/selfdriving/routeview";
        driverSelfDrivingUrl = naviV2Host + "/navi/v2/driver/selfdriving";
        driverSelfDrivingRouteViewUrl = naviV2Host + "/navi/v2/driver/selfdriving/routeview";
        driverTrafficUrl = naviV2Host + "/navi/v2/driver/traffic";
        tileUrl = getTileUrl();
    }

    // Re-resolves the base host and rebuilds the base-host URLs; the v2 host URLs are left as they are
    public static void applyEnv(boolean isPrimary) {
        if (ApolloHawaii.isUseTestUrl()) {
            String testUrl = ApolloHawaii.getTestUrlIP();
            if (testUrl.equals("")) {
                baseUrl = "https://testapi.map.corp.example";
                naviV2Host = "https://testapi.map.corp.example";
            } else {
                if (testUrl.startsWith("https")) {
                    baseUrl = ApolloHawaii.getTestUrlIP();
                    naviV2Host = ApolloHawaii.getTestUrlIP();
                } else {
                    baseUrl = ApolloHawaii.getTestUrlIP();
                    naviV2Host = ApolloHawaii.getTestUrlIP();
                }
            }
        } else if (isPrimary) {
            // Both branches set the same host and differ only in primaryEnv; in test mode
            // primaryEnv keeps its previous value.
            baseUrl = mapApiHost;
            primaryEnv = true;
        } else {
            baseUrl = mapApiHost;
            primaryEnv = false;
        }

        // The same set of URLs that rebuildUrls rebuilds, so a change to one list should also go
        // into the other.
        drawLineUrl = baseUrl + "/navi/drawline/";
        orderRouteUrl = baseUrl + "/navi/v1/driver/orderroute/";
        orderRouteConsistencyUrl = baseUrl + "/navi/v1/driver/orderroute/consistency/";
        routeUrl = baseUrl + "/navi/v1/route/";
        passengerOrderRouteUrl = baseUrl + "/navi/v1/passenger/orderroute/";
        trafficUrl = baseUrl + "/navi/v1/traffic/";
        driverCarRouteUrl = baseUrl + "/navi/v1/driver/carroute/";
        driverOrderCarRouteUrl = baseUrl + "/navi/v1/driver/order/carroute/";
        mapNaviUrl = baseUrl + "/map/navi/";
        dynamicEnlargePicUrl = baseUrl + "/v1/DynamicEnLargePic";
        enlargePicUrl = getEnlargePicUrl();
        tileUrl = getTileUrl();
    }

    /**
     * Any env value that matches no branch, including null, only logs and changes nothing.
     */
    public static void switchEnv(UrlEnv env) {
        logSwitch("switchNavUrl:" + env);
        if (UrlEnv.HUA_XIAO_ZHU == env) {
            applyEnv(true);
        } else if (UrlEnv.HONG_HU == env) {
            applyEnv(false);
        } else if (UrlEnv.KE_QI == env) {
            // This literal has the same text as rideApiHost. The branch ignores the test-URL
            // setting and leaves naviV2Host alone.
            baseUrl = "https://api.map.ride.example";
            primaryEnv = false;
            rebuildUrls();
        }
    }

    /**
     * Callers must set baseUrl first, because this method reads only the current field values.
     */
    public static void rebuildUrls() {
        drawLineUrl = baseUrl + "/navi/drawline/";
        orderRouteUrl = baseUrl + "/navi/v1/driver/orderroute/";
        orderRouteConsistencyUrl = baseUrl + "/navi/v1/driver/orderroute/consistency/";
        routeUrl = baseUrl + "/navi/v1/route/";
        passengerOrderRouteUrl = baseUrl + "/navi/v1/passenger/orderroute/";
        trafficUrl = baseUrl + "/navi/v1/traffic/";
        driverCarRouteUrl = baseUrl + "/navi/v1/driver/carroute/";
        driverOrderCarRouteUrl = baseUrl + "/navi/v1/driver/order/carroute/";
        mapNaviUrl = baseUrl + "/map/navi/";
        dynamicEnlargePicUrl = baseUrl + "/v1/DynamicEnLargePic";
        enlargePicUrl = getEnlargePicUrl();
        tileUrl = getTileUrl();
    }

    /**
     * Does not depend on baseUrl, so it returns the same URL in every environment.
     */
    public static String getEnlargePicUrl() {
        final String enlargePicUrl = mapApiHost + "/map/enlargepic";
        return enlargePicUrl;
    }

    /**
     * The enlarge-V4 test flag takes priority over baseUrl and returns a fixed test URL.
     */
    public static String getEnlargePicMixUrl() {
        if (ApolloHawaii.isUseTestUrlEnlargeV4()) {
            return "https://testapi.map.corp.example/navi/v1/driver/enlargepicmix";
        }
        return baseUrl + "/navi/v1/driver/enlargepicmix";
    }

    /**
     * Returns a fixed URL with no branching, so rebuilding it never changes its value.
     */
    public static String getTileUrl() {
        String renderHost = "https://traffic-render.saas.example";
        return renderHost + "/dynamic/tile2";
    }

    public static void logSwitch(String msg) {
        HWLog.log("NavUrls", msg);
    }

}
