/*
 * Holds the report feature's shared values: service base URLs and paths, result codes, intent
 * actions, broadcast and extra keys, package names, numeric limits and toggle names. Fields that
 * are final with literal values are compile-time constants that Java copies into each class
 * reading them, so changing one needs those classes rebuilt. The non-final static fields are read
 * at run time and can be reassigned by any code, with the change seen process-wide. Many string
 * codes share a value under different names, such as flagOne, sourceOne and statusOne all holding
 * "1".
 */
package app.report;

import java.util.Arrays;
import java.util.List;

public class ReportConstants {
    public static final String trafficEventUrl = "https://poi.map.mapservice.example/trafficevent";
    public static final String ercHost = "https://erc.map.mapservice.example";
    public static final String reportHistoryUrl = "https://poi.map.mapservice.example/reporthistory";
    public static final String poiServiceUrl = "https://poi.map.mapservice.example/poiservice";
    /**
     * poiHost, poiBaseUrl and poiDomain hold the same string; editing one leaves the others
     * unchanged.
     */
    public static final String poiHost = "https://poi.map.mapservice.example";
    public static final String poiBaseUrl = "https://poi.map.mapservice.example";
    public static final String mapApiHost = "https://api.map.rideservice.example";
    public static final String ecoMapHost = "https://eco-map.mapservice.example/";
    public static final String lambdaHost = "https://lambda.mapservice.example/";
    public static final String dolphinMapHost = "https://dolphin-map.mapservice.example";
    /**
     * The numeric codes are strings, so comparisons need String.equals rather than ==.
     */
    public static final String code51001 = "51001";
    public static final String code51002 = "51002";
    public static final String code51003 = "51003";
    public static final String code50001 = "50001";
    public static final String code19000 = "19000";
    public static final String poiDomain = "https://poi.map.mapservice.example";
    public static final String code30000 = "30000";
    public static final String webActivityAction = "didi.passenger.intent.action.WebActivity";
    public static final String sugReportUrl = "https://poi.map.mapservice.example/sugreport";
    /**
     * Paired with apiTypeNew and apiTypeModify below: /modify maps to "2", /new to "1".
     */
    public static final String pathNew = "/new";
    public static final String pathModify = "/modify";
    public static final String liveViewCloseEvent = "live_view_broadcast_close_event";
    public static final String moreMessageItemKey = "report_more_message_item_key";
    public static final String liveViewToastEvent = "live_view_broadcast_toast_event";
    public static final String moreMessageReportedIdKey = "report_more_message_reported_id_key";
    public static final String liveViewToastContent = "live_view_broadcast_toast_content";
    public static final String eventTypeOne = "1";
    public static final String psngerPackage = "com.sdu.didi.psnger";
    public static final String eventTypeSix = "6";
    public static final String sourceTwo = "2";
    public static final String sourceOne = "1";
    public static final String statusZero = "0";
    public static final String eventTypeFour = "4";
    public static final String sourceThree = "3";
    public static final String eventTypeThree = "3";
    public static final String clickAction = "one_key_report_click_action";
    public static final String statusTwo = "2";
    public static final String onekeyReportPackage = "com.didi.sdk.onekey_report";
    public static final String statusThree = "3";
    public static final String bamaiTag = "ONE_KEY_REPORT_BAMAI";
    /**
     * defaultInterval is final, while defaultDelay and requestTimeout further down are not, so
     * only this one is inlined into callers.
     */
    public static final int defaultInterval = 1000;
    public static final String eventTypeSeven = "7";
    public static final String eventTypeFive = "5";
    public static final String statusOne = "1";
    public static final String eventDetailCloseAction = "event_detail_dialog_close_action";
    public static final String eventTypeEight = "8";
    public static final String eventTypeNine = "9";
    public static final String eventTypeTwo = "2";
    public static final String itemDataKey = "one_key_report_item_data";
    public static final String sourceFour = "4";
    public static final String sofaDriverKey = "sofa_onekey_report_driver";
    public static final String closeAction = "one_key_report_close_action";
    public static final String eventTypeTwenty = "20";
    public static final String clickDialogDataKey = "one_key_report_click_dialog_data";
    public static final String shunfengcheToggle = "onekey_report_shunfengche_Android";
    /**
     * gsuiPackage and gsuiPackageName carry identical values.
     */
    public static final String gsuiPackage = "com.sdu.didi.gsui";
    public static final String gsuiPackageName = "com.sdu.didi.gsui";
    public static final String notifyAction = "one_key_report_notify_action";
    public static final String flagOne = "1";
    public static final String flagZero = "0";
    public static final String supervisePackage = "com.didichuxing.supervise";
    public static final String requiredSuffix = "\uff08\u5fc5\u586b\uff09";
    public static final String optionalSuffix = "\uff08\u9009\u586b\uff09";
    public static final String miniPassengerPackage = "com.didi.mini.passenger";
    public static final String flagTwo = "2";
    public static final String notifyResultKey = "one_key_report_notify_result";
    public static final String moreMapParameterKey = "report_more_map_parameter_key";
    public static final String orderStateTwo = "2";
    public static final String orderStateOne = "1";
    public static final String userStateTwo = "2";
    public static final String userStateOne = "1";
    // non-/modify api is 1
    public static final String apiTypeNew = "1";
    // /modify api is 2
    public static final String apiTypeModify = "2";
    public static final String moreInfoContentKey = "more_info_content_key";
    public static final String moreInfoPoiDescriptionKey = "more_info_poi_description_info_key";
    public static final String moreInfoAudioKey = "more_info_audio_key";
    public static final String reportListDialogInfoKey = "pass_to_report_list_dialog_info_key";
    public static final String moreInfoGalleryKey = "more_info_gallery_key";
    public static final String moreInfoAbandonKey = "more_info_abandon_key";
    public static final String moreInfoShowInfoKey = "more_info_show_info_key";
    public static final String moreInfoMapInfoKey = "more_info_map_info_key";
    /**
     * Arrays.asList gives a fixed-size list: set replaces entries, but add or remove throws
     * UnsupportedOperationException. It holds the same two IDs as BusinessIds.primary and
     * secondary.
     */
    public static final List<String> specialBusinessIds = Arrays.asList(new String[]{"362", "310"});
    /**
     * From here on the fields are not final, so any class may overwrite them at run time.
     */
    public static boolean flagEnabled = false;
    public static int errorCodeNine = -9;
    public static int errorCodeTen = -10;
    public static int errorCodeEleven = -11;
    public static int levelZero = 0;
    public static int levelOne = 1;
    public static int levelTwo = 2;
    /**
     * These extra keys are non-final, so reassigning one changes the key that every later put or
     * get uses.
     */
    public static String userTypeKey = "report_user_type_key";
    public static String orderIdKey = "report_order_id_key";
    public static String orderBusinessNameKey = "report_order_bussiness_name_key";
    public static String orderBusinessIdKey = "report_order_bussiness_id_key";
    public static String imeiKey = "report_imei_key";
    public static int requestTimeout = 10000;
    public static int extendedTimeout = 21000;
    /**
     * Milliseconds: the longest voice recording of a report.
     */
    public static int requestCodeMax = 60000;
    public static boolean extraFlagEnabled = false;
    public static String moreInfoFinishBroadcast = "popup_dialog_more_info_finish_broadcast";
    public static String responseFinishBroadcast = "one_key_report_response_finish_broadcast";
    public static String moreInfoKillSelfBroadcast = "popup_dialog_more_info_kill_self_broadcast";
    public static int maxCount = 3;
    public static int maxRetry = 3;
    public static int minCount = 2;
    public static String useH5DetailToggle = "OneKeyReport_UseH5Detail_Android";
    public static boolean defaultEnabled = true;
    public static int defaultDelay = 300;
    /**
     * 60000 as text, matching requestCodeMax's 60000 ms, which is 60 s.
     */
    public static String defaultIntervalText = "60000";

    /**
     * A non-static inner class, yet its fields are literal String constants, so they are read as
     * BusinessIds.primary without any ReportConstants instance.
     */
    public class BusinessIds {
        public static final String secondary = "310";
        public static final String primary = "362";
    }
}
