/*
 * Reports POI library problems as Omega analytics events: data-load failures with their message,
 * network interface state per product, and HTTP failures classified by type.
 */
package app.poi;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public class PoiTracker {
    public static final int typeFirst = 1;
    public static final int typeSecond = 2;
    public static final String moduleName = "PoiBaseLibTrack";
    public static final String networkStateEvent = "tech_map_network_interface_state";


    /**
     * 数据加载错误
     */
    public static void trackDataInitError(String msg) {
        // Each call builds its own map, so events share no parameter state; a null message is
        // stored as a null value, which HashMap accepts.
        Map<String, Object> params = new HashMap<>();
        params.put("error_msg", msg);
        Omega.trackEvent("tech_poi_base_lib_data_init_error", params);
    }

    /**
     * 网络层state
     */
    public static void trackNetworkState(String key, int product, int errorCode, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", product);
        params.put("error_code", errorCode);
        params.put("network_interface_type", type);
        Omega.trackEvent(networkStateEvent, params);
    }

    /**
     * http请求回调失败
     * 用户网络相关异常
     */
    public static void trackHttpFailure(String key, boolean isFirst, int type, Exception e) {
        // A first attempt with type 0 is not reported at all.
        if (isFirst && type == 0) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("name", key);

        // A first attempt records the caller's type as given; later attempts record 1 when
        // PoiUtil.isNetworkError(e) holds and 2 otherwise.
        if (isFirst) {
            params.put("type", type);
        } else {
            params.put("type", PoiUtil.isNetworkError(e) ? 1 : 2);
        }

        Omega.trackEvent("tech_map_http_res_fail", params);
    }
}
