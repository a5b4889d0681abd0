/*
 * Exposes feature switches backed by Apollo toggles, each looked up by its key constant on every
 * call rather than cached. Most checks return the toggle's allow result, while isEnabled always
 * returns true. The debug URL toggle and getTestUrlIp work as a pair: the caller fetches the
 * toggle once, checks it, then reads a custom IP from its experiment parameters.
 */
package sctx;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 导航内部toggle开关
 * 
 */
public class SctxToggles {
    public static boolean isEnabled() {
        return true;
    }

    /********
     * 顺路单 Start
     *******/

    public static final String ERASE_ROUTE_KEY = "android_carpool_sctx_erase_route_toggle";
    /**
     * 是否开启顺路单路线擦除
     * @return
     */
    public static boolean isEraseRouteToggleEnabled() {
        return Apollo.getToggle(ERASE_ROUTE_KEY).allow();
    }

    /********
     * 顺路单 End
     *******/

    public static final String SHOW_TRAFFIC_EVENT_KEY = "android_passenger_show_traffic_event_in_sctx";
    /**
     * 导航中是否展示路况事件
     * @return
     */
    public static boolean isShowTrafficEventEnabled() {
        return Apollo.getToggle(SHOW_TRAFFIC_EVENT_KEY).allow();
    }

    public static final String countUpload = "sctx_count_upload";
    /**
     * 是否开启计数上传
     * @return
     */
    public static boolean isCountUploadEnabled() {
        return Apollo.getToggle(countUpload).allow();
    }

    public static final String hwiNaviBobaoToggle = "didimap_android_hwi_navi_bobao_toggle";

    public static final String routeTrafficLightToggle =
            "android_psg_sctx_route_traffic_light_toogle";
    /**
     * 是否开启沿途红绿灯
     * @return
     */
    public static boolean isRouteTrafficLightEnabled() {
        return Apollo.getToggle(routeTrafficLightToggle).allow();
    }

    public static final String testUrlIp = "test_url_ip";

    /**
     * 获取域名自定义IP
     * @param toggle
     * @return
     */
    public static String getTestUrlIp(IToggle toggle) {
        // Returns an empty string when the toggle is null or not allowed. Otherwise it returns the
        // test_url_ip experiment parameter, which defaults to empty when absent.
        return toggle == null ? ""
                : toggle.allow() ?
                toggle.getExperiment().getParam(testUrlIp, "")
                : "";
    }

    /**
     *   自定义接口域名
     */
    public static final String DEBUG_URL_SETTING_KEY = "android_sctx_debug_url_setting_toggle";

    public static IToggle getDebugUrlSettingToggle() {
      // Returns the toggle object rather than a boolean, so the caller can test allow and then
      // read experiment parameters from the same instance.
      return Apollo.getToggle(DEBUG_URL_SETTING_KEY);
    }
}
