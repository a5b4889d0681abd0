/*
 * Reads remote feature toggles and experiment parameters through the Apollo SDK and turns them
 * into plain booleans, ints, strings or a YawConfig for navigation code. Each accessor fetches its
 * toggle by name on every call and checks allow(). Only when the toggle allows does it read
 * parameters from the toggle's experiment; otherwise it returns a fixed default. Nothing is
 * cached, so every result follows whatever toggle state the SDK holds at call time. A few
 * accessors return constants without consulting Apollo at all.
 */
package app.log;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloControl {
    public static final String naviApolloName = "MapNavApollo";

    /**
     * 日夜切换时间点配置
     */
    public static final String dayNightChangeTimeToggle = "map_navi_hmi_day_night_changetime";

    /**
     * 一键上报开关
     */
    public static final String oneKeyReportControlToggle = "bts_navi_one_key_report_control";

    /**
     * 单字播报耗时默认值
     */
    public static final int defaultOneWordCostTime = 270;

    /**
     * 司机端ETA优化
     */
    public static boolean isDriverEtaOptimizeEnabled() {
        IToggle toggle = Apollo.getToggle("didi_map_app_driver_eta_optimize");
        // The result is the toggle's allow() flag itself; no experiment parameter is read.
        return toggle.allow();
    }

    public static boolean isNavTtsToastEnabled() {
        IToggle toggle = Apollo.getToggle("nav_tts_toast_show");
        return toggle.allow();
    }

    public static boolean isOneKeyReportEnabled() {
        IToggle toggle = Apollo.getToggle(oneKeyReportControlToggle);
        return toggle.allow();
    }

    /**
     * 灰度开关控制 放大图采样
     */
    public static boolean isEnlargeImgSamplingEnabled() {
        IToggle iToggle = Apollo.getToggle("gray_navi_enlargeimg_show_sampling");
        return iToggle.allow();
    }

    public static boolean isUsePoiId() {
        IToggle toggle = Apollo.getToggle("nav_use_poi_id");
        // Unlike the plain toggle checks around it, a null toggle is treated here as off.
        if(toggle == null) return false;
        return toggle.allow();
    }

    /**
     * 获取日间时间点
     */
    public static String getSunriseTime() {
        IToggle toggle = Apollo.getToggle(dayNightChangeTimeToggle);

        // When the toggle is off, "10" is returned, which is the same value passed as the
        // parameter fallback below, so callers see one default either way.
        if (!toggle.allow()) {
            return "10";
        }
        IExperiment experiment = toggle.getExperiment();

        return experiment.getParam("sunrise_time", "10");
    }

    public static boolean isDayNightChangeEnabled() {
        IToggle toggle = Apollo.getToggle(dayNightChangeTimeToggle);
        return toggle.allow();
    }

    /**
     * These return constants without reading any toggle.
     */
    public static boolean isAlwaysTrue() {
        return true;
    }

    public static boolean isAlwaysFalse() {
        return false;
    }

    /**
     * 获取定位超时时间
     */
    public static int getLocationTimeout() {
        // 30 is both the result for a disallowed toggle and the parameter fallback; this toggle is
        // the same one isCurrentLocationNewEnabled checks.
        int timeout = 30;
        IToggle toggle = Apollo.getToggle("get_current_location_new");

        if (!toggle.allow()) {
            return timeout;
        }

        IExperiment experiment = toggle.getExperiment();
        // A missing experiment falls back to the default here instead of being dereferenced.
        if (experiment == null) {
            return timeout;
        }
        return experiment.getParam("time", 30);
    }

    /**
     * Mirrors getSunriseTime on the same toggle but reads sunset_time, with the same "10"
     * fallback.
     */
    public static String getSunsetTime() {
        IToggle toggle = Apollo.getToggle(dayNightChangeTimeToggle);
        if (!toggle.allow()) {
            return "10";
        }
        IExperiment experiment = toggle.getExperiment();
        return experiment.getParam("sunset_time", "10");
    }

    public static int getOneWordCostTime() {
        // Starts at 270 and is replaced only when the toggle allows; e.g. toggle off gives 270,
        // toggle on with oneWordCostTime=300 gives 300, toggle on without the parameter gives 270.
        int oneWordCostTime = defaultOneWordCostTime;
        IToggle toggle = Apollo.getToggle("Hawaii_voice_sdk_speed");
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            oneWordCostTime = experiment.getParam("oneWordCostTime", defaultOneWordCostTime);
        }
        return oneWordCostTime;
    }

    /**
     * 获取主辅路偏航配置
     */
    public static YawConfig getYawConfig() {
        // Fields start at their declared defaults (90, 75, 1, 1, 1, diaVersion 0); each getParam
        // passes the current field as fallback, so absent parameters keep those values.
        YawConfig yawConf = new YawConfig();

        IToggle toggleYaw = Apollo.getToggle("hw_navi_main_side_yaw_config");
        if ((toggleYaw != null) && (toggleYaw.allow())) {
            yawConf.allow = true;
            IExperiment experiment = toggleYaw.getExperiment();
            yawConf.con1 = experiment.getParam("confidence1", yawConf.con1);
            yawConf.con2 = experiment.getParam("confidence2", yawConf.con2);
            yawConf.tips1Toast = experiment.getParam("tips_con1_toast", yawConf.tips1Toast);
            yawConf.tips2Window = experiment.getParam("tips_con2_window", yawConf.tips2Window);
            yawConf.tips2Voice = experiment.getParam("tips_con2_voice", yawConf.tips2Voice);

            // The second toggle is consulted only after the yaw toggle allows, so diaVersion stays
            // 0 whenever the first toggle is off or the second is null or off.
            toggleYaw = Apollo.getToggle("hw_navi_mm_config");
            if ((toggleYaw != null) && (toggleYaw.allow())) {
                experiment = toggleYaw.getExperiment();
                yawConf.diaVersion = experiment.getParam("dia_version", yawConf.diaVersion);

            }
        } else {
            // Set explicitly because the field defaults to true; the other fields keep their
            // declared defaults.
            yawConf.allow = false;
        }

        return yawConf;
    }

    /**
     * 助手屏蔽开关，默认关闭
     */
    public static boolean isAssistantShieldEnabled() {
        // Off unless the toggle allows and is_enable equals exactly 1; any other integer,
        // including the default 0, leaves it false.
        boolean isOpen = false;

        IToggle isOpenToggle = Apollo.getToggle("map_navi_hmi_didi_assistant_shield");
        if (isOpenToggle.allow()) {
            IExperiment experiment = isOpenToggle.getExperiment();
            int value = experiment.getParam("is_enable", 0);
            isOpen = value == 1;
        }

        return isOpen;
    }

    /**
     * Mutable holder filled by getYawConfig: allow reflects the yaw toggle, con1, con2 and the
     * tips fields carry its experiment parameters, and diaVersion comes from a second toggle.
     */
    public static class YawConfig {
        public boolean allow = true;
        public int con1 = 90;
        public int con2 = 75;
        public int tips1Toast = 1;
        public int tips2Window = 1;
        public int tips2Voice = 1;

        public int diaVersion;

        @Override
        public String toString() {
            // diaVersion is not included in this string.
            return "YawConfig isAllow:" + allow + ", con1:" + con1 + ", con2:" + con2
                    + ", tips1:" + tips1Toast + ", tips2w:" + tips2Window + ", tips2v:" + tips2Voice;
        }
    }

    public static boolean isDeviPopupEnabled() {

        IToggle doDeviPlayToggle = Apollo.getToggle("map_route_devi_pop");
        if (doDeviPlayToggle.allow()) {
            IExperiment experiment = doDeviPlayToggle.getExperiment();
            // The parameter is cast to String and compared with "1", so here the flag is read as a
            // string, whereas isSpeedMaskAnimEnabled reads its flag as an int.
            return ((String) experiment.getParam("devi_popup", "0")).equals("1");
        }
        return false;
    }

    /*
     * 灰度开关toggle
     */
    public static boolean isGrayOverspeedEnabled() {
        IToggle toggle = Apollo.getToggle("gray_map_navi_overspeed");
        return toggle.allow();
    }

    /**
     * 地图渲染裁剪开关
     */
    public static boolean isRenderClipEnabled() {
        IToggle toggle = Apollo.getToggle("hawaii_ios_map_render_clip_control");
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            return ((String) experiment.getParam("isEnable", "0")).equals("1");
        }
        return false;
    }

    /**
     * 速度遮罩动画开关
     */
    public static boolean isSpeedMaskAnimEnabled() {
        IToggle toggle = Apollo.getToggle("android_nav_speed_control");
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            // Compared as an int: show_mask_anim must be 1, and the default 0 yields false.
            return experiment.getParam("show_mask_anim", 0) == 1;
        }
        return false;
    }

    /**
     * Gray MapLogo Apollo
     */
    public static boolean isGrayLogoViewEnabled() {
        IToggle toggle = Apollo.getToggle("gray_map_logo_view");
        return toggle.allow();
    }

    public static boolean isMultiRouteEnhanced(){
        IToggle multiRouteEnhanceToggle = Apollo.getToggle("driver_version_map_multi_route_enhance");
        if (multiRouteEnhanceToggle.allow()) {
            IExperiment experiment = multiRouteEnhanceToggle.getExperiment();
            // getRawParam returns an Object; "1".equals(status) is true only when that object is
            // the String "1".
            Object status = experiment.getRawParam("param_1", "0");
            return "1".equals(status);
        }
        return false;
    }

    public static boolean isCurrentLocationNewEnabled(){
        IToggle currentLocationNewToggle = Apollo.getToggle("get_current_location_new");
        return currentLocationNewToggle.allow();
    }

    public static int getAvoidJamBtnSwTime(){
        // Shares navi_first_route_avoidjam_btn_exp with getTimerPosition; btn_swtime falls back to
        // 0 whether the toggle is off or the parameter is absent.
        IToggle toggle = Apollo.getToggle("navi_first_route_avoidjam_btn_exp");
        int swTime = 0;
        if (toggle.allow()){
            IExperiment experiment = toggle.getExperiment();
            swTime = experiment.getParam("btn_swtime", 0);
        }
        return swTime;
    }

    public static int getTimerPosition(){
        // Same toggle as getAvoidJamBtnSwTime, but the fallback is 1 rather than 0.
        IToggle toggle = Apollo.getToggle("navi_first_route_avoidjam_btn_exp");
        int timerPosition = 1;
        if (toggle.allow()){
            IExperiment experiment = toggle.getExperiment();
            timerPosition = experiment.getParam("timer_position", 1);
        }
        return timerPosition;
    }

    /**
     * 是否显示自定义状态栏，开关控制
     */
    public static boolean isStatusBarCustomEnabled() {
        // isStatusBarCustomDisabled is checked first, and it returns true, so this returns false
        // without reading any toggle.
        if (isStatusBarCustomDisabled()) {
            return false;
        }

        boolean isEnable = false;
        // Failures while reading the toggle or experiment are caught and logged, leaving isEnable
        // false so the method still returns a value.
        try {
            String statusBar = "hawaii_navi_hmi_status_bar";
            IToggle toggle1 = Apollo.getToggle(statusBar);
            if (toggle1 != null && toggle1.allow()) {
                IExperiment experiment = toggle1.getExperiment();
                int isShowCustomStatusBar = experiment.getParam("show_self_design", 0);

                // Only show_self_design equal to 1 turns the custom status bar on.
                isEnable = (isShowCustomStatusBar == 1);
            }
        } catch (Exception e) {
            MapRouterLog.i("ApolloControl", "isShowCustomStatusBar e:" + e.toString());
        }

        MapRouterLog.i("ApolloControl", "isShowCustomStatusBar:" + isEnable);

        return isEnable;
    }

    /**
     * 状态栏定制：强制下掉
     */
    public static boolean isStatusBarCustomDisabled() {
        // Constant result; the custom status bar gate above therefore never depends on Apollo.
        return true;
    }

    public static boolean isDefaultEnabled(){
        return true;
    }

    /**
     * 反向行驶提示
     */
    public static boolean isYawRetrogradeTipsEnabled() {
        // Same pattern as isAssistantShieldEnabled: true only for tips_enable equal to 1 under an
        // allowing toggle.
        boolean isOpen = false;

        IToggle isOpenToggle = Apollo.getToggle("map_navi_yaw_retrograde");
        if (isOpenToggle.allow()) {
            IExperiment experiment = isOpenToggle.getExperiment();
            int value = experiment.getParam("tips_enable", 0);
            isOpen = value == 1;
        }

        return isOpen;
    }

    public static boolean isNavResetCkEnabled() {
        IToggle toggle = Apollo.getToggle("map_nav_reset_ck_apollo");
        return toggle.allow();
    }
}
