/*
 * Defines string keys for analytics events, grouped into nested classes for suggestions, popups,
 * navigation and traffic reports. Every value is a compile-time constant, so it is inlined into
 * callers. Some constant names, such as FUNC_START, appear in more than one group, so callers must
 * qualify them with the nested class. Across all groups each string value is different.
 */
package app.analytics2;

public class AnalyticsEvents {

    /**
     * Keys for the start of suggestion-search features. Each value here begins with "sug_" except
     * REC_FUNC_START.
     */
    public static class Suggestion {
        public static final String FUNC_START = "sug_func_start"; // 联想搜索开始
        public static final String REC_FUNC_START = "rec_func_star";
        public static final String EXA_FUNC_START = "sug_exa_func_start";
    }

    /**
     * Keys for popup outcomes and the settings changes that a popup reports; the values carry no
     * common prefix.
     */
    public static class PopupEvents {
        public static final String IGNORE = "ignore"; // 忽略
        public static final String EXCEPTION = "exception"; // 异常
        public static final String SHUTDOWN = "shutdown"; // 关闭

        public static final String MAP_THEME_CHANGE = "map_theme_change"; // 地图主题改变
        public static final String MAP_SCALE_CHANGE = "map_scale_change"; //地图比例尺改变
        public static final String CHAT_BROADCAST = "chat_broadcast"; // 聊天播报
        public static final String VOLUME_CHANGE = "volume_change"; //音量改变
        public static final String BRIGHT_CHANGE = "bright_change"; //亮度改变
        public static final String TELEVI_CHANGE = "televi_change"; //摄像头改变
        public static final String SHOW_NAVI_LINE = "show_navi_line"; //展示本次导航所有车道线
        /**
         * Combines the exception and network cases into one key instead of logging EXCEPTION with
         * a separate reason.
         */
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable"; //异常网络不可用

        /**
         * 底部气泡通用操作确认
         */
        public static final String OPT_CONFIRM = "pop_opt_confirm";
        /**
         * 底部气泡取消导航确认
         */
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";
    }

    /**
     * Keys for navigation actions. Most values start with "navi_", but the traffic report, road
     * condition and route change keys do not, so filtering these events by prefix would miss them.
     */
    public static class Navigation {
        public static final String EDA_FUNC_START = "eda_func_start";
        public static final String ETA_FUNC_START = "eta_func_start";
        public static final String POI_FUNC_START = "navi_poi_func_start";
        public static final String FUNC_START = "navi_func_start";
        public static final String FUNC_STOP = "navi_func_stop";
        public static final String VIEW_FULL = "navi_view_full";
        public static final String VIEW_PART = "navi_view_part";
        public static final String MODE_SWITCH = "navi_mode_switch";
        public static final String BROADCAST_CHANGE = "navi_broadcast_change";
        public static final String BROADCAST_NEXT = "navi_broadcast_next";
        public static final String TRAFFIC_ON = "navi_traffic_on";            // 路况上传：开
        public static final String TRAFFIC_OFF = "navi_traffic_off";  // 路况上传：关
        public static final String ROUTE_SWITCH = "navi_route_switch";
        public static final String POSITION_CORRECT = "navi_position_correct";
        public static final String VOICE_OFF = "navi_voice_off";
        public static final String VOICE_MAX = "navi_voice_max";
        public static final String VOICE_ON = "navi_voice_on";
        public static final String VOICE_SQUARE_ON = "turn_on_voice_square"; //开启广场舞模式
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success"; // 上报实况成功

        /**
         * The END_REPLACE group covers the possible outcomes when the destination is replaced;
         * each result has its own key.
         */
        public static final String VIEW_SWITCH = "navi_view_switch";
        public static final String END_REPLACE_NULL = "navi_end_replace_null";
        public static final String END_REPLACE_IGNORE = "navi_end_replace_ignore";
        public static final String END_REPLACE_CONFIRM = "navi_end_replace_confirm";
        public static final String END_REPLACE_CANCEL = "navi_end_replace_cancel";
        public static final String END_REPLACE_SINGLE = "navi_end_replace_single";
        public static final String END_REPLACE_MULTIPLE = "navi_end_replace_multiple";
        /**
         * These two keys tag the type and the position sent with a traffic report request.
         */
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast"; // 导航路况播报
        public static final String CHANGE_ROAD = "change_road"; // 换导航引导路线
        public static final String REFRESH_ROAD = "refresh_road"; // 刷新导航引导路线
    }

    /**
     * Holds only the exit key for the traffic report screen.
     */
    public static class TrafficReport {
        public static final String EXIT = "traffic_report_exit"; //退出交通
    }
}
