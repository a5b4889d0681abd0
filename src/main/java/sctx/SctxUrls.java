/*
 * Holds service URL strings and chooses between the production and test hosts when called. The
 * static route URLs are concatenated from baseUrl when the class loads, so later changes to
 * baseUrl affect only buildUrl results. buildUrl checks the debug toggle on every call and, when
 * it is allowed, switches to the test host with an optional custom IP segment.
 */
package sctx;

import android.text.TextUtils;

import app.navigation.NavigationGlobal;

import com.didichuxing.apollo.sdk.IToggle;

public class SctxUrls {
    public static final String SDK_NAME = "Android_SctxSDK";
    public static final String TEST_BASE_URL = "https://testapi.map.example";
    public static String baseUrl = "https://api.map.example";
    public static final String ORDER_ROUTE_URL = baseUrl + "/navi/v1/driver/orderroute/";
    public static final String CONSISTENCY_ORDER_ROUTE_URL =
            baseUrl + "/navi/v1/driver/orderroute/consistency/";
    public static final String PASSENGER_ORDER_ROUTE_URL =
            baseUrl + "/navi/v1/passenger/orderroute/";
    public static final String TRAFFIC_URL = baseUrl + "/navi/v1/traffic/";
    public static final String DRIVER_ROUTE_URL = baseUrl + "/navi/v1/driver/didiroute/";

    /**
     * Read once, during class initialization.
     */
    public static final String CLIENT_INFO = NavigationGlobal.getClientInfo();

    public static String buildUrl(String path) {
        IToggle debugToggle = SctxToggles.getDebugUrlSettingToggle();
        if (debugToggle != null && debugToggle.allow()) {
            final String customIP = SctxToggles.getTestUrlIp(debugToggle);
            // With customIP "abc" and path "/navi/v1/traffic/", the result is the test host
            // followed by "/abc/navi/v1/traffic/". An empty IP gives the test host plus the path.
            return TextUtils.isEmpty(customIP) ? TEST_BASE_URL + path : TEST_BASE_URL + "/" + customIP + path;
        } else {
            return baseUrl + path;
        }
    }

    public static String getTrafficUrl() {
        return buildUrl("/navi/v1/traffic/");
    }
}
