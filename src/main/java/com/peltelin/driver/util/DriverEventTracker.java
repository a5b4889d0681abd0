/*
 * Turns driver-app screen, button and request events into analytics reports. Each public static
 * method builds a fresh HashMap of named parameters and passes it to the OmegaTracker singleton's
 * track call under a fixed event name. Methods with nothing to add use the overload that takes
 * only the name. Most event names are private constants formed by prepending EVENT_PREFIX. A few
 * reports read live state at call time: serial-order card events fetch the current order id
 * through getCurrentOrderInfo, and the en-route reminder icon events name the current page from
 * the status of the cached order. Methods that accept an extra map copy it in after their own
 * keys, and the class keeps no mutable state between calls.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.OmegaTracker;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.order_serving.OrderServingClient;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static constants and static methods, so callers report events without creating an
 * instance.
 */
public final class DriverEventTracker {


    /**
     * Prepended to most event names below, so changing it renames those events.
     * HOME_REWARD_CARD_SW and DC_TECH_KF_PRIVACY_REPORT are written as full literals, and the
     * names built inline in some methods also embed this prefix.
     */
    public static final String EVENT_PREFIX = "hh_";

    /**
     * 首页
     */
    private static final String HOME_DASHBOARD_ICON_CK = EVENT_PREFIX + "home_dashboard_icon_ck";
    /**
     * In this home-page block, each name ending in _ck is sent by a matching Click method and each
     * ending in _sw by a matching Show method, for example HOME_HOTMAP_CK by reportHomeHotmapClick
     * and HOME_HOTMAP_SW by reportHomeHotmapShow.
     */
    private static final String HOME_HOTMAP_CK = EVENT_PREFIX + "home_hotmap_ck";
    private static final String HOME_HOTMAP_SW = EVENT_PREFIX + "home_hotmap_sw";
    private static final String HOME_ICON_CK = EVENT_PREFIX + "home_icon_ck";
    private static final String HOME_ICON_SW = EVENT_PREFIX + "home_icon_sw";
    private static final String HOME_MSG_CK = EVENT_PREFIX + "home_msg_ck";
    private static final String HOME_ONLINE_CK = EVENT_PREFIX + "home_online_ck";
    private static final String HOME_OFFLINE_CK = EVENT_PREFIX + "home_offline_ck";
    private static final String HOME_PERSONAL_CK = EVENT_PREFIX + "home_personal_ck";
    private static final String HOME_PRIVACY_POPUP_BT_CK = EVENT_PREFIX + "home_privacy_popup_bt_ck";
    private static final String HOME_PRIVACY_POPUP_SW = EVENT_PREFIX + "home_privacy_popup_sw";
    private static final String HOME_REWARDITEM_CK = EVENT_PREFIX + "home_rewarditem_ck";
    /**
     * Spelled out in full rather than built from EVENT_PREFIX. It currently equals EVENT_PREFIX +
     * "home_reward_card_sw", but it would not follow a change to the prefix.
     */
    private static final String HOME_REWARD_CARD_SW = "hh_home_reward_card_sw";
    private static final String HOME_SCAN_ICON_CK = EVENT_PREFIX + "home_scan_icon_ck";
    private static final String HOME_SCAN_ICON_SW = EVENT_PREFIX + "home_scan_icon_sw";


    /**
     * 账户信息页
     */
    private static final String PERSONAL_INFO_APP_RIGHTS_CK = EVENT_PREFIX + "personal_info_app_rights_ck";
    /**
     * Both app-rights events carry the same item_name and bt_txt keys, so they differ only by
     * event name.
     */
    private static final String PERSONAL_INFO_APP_RIGHTS_SW = EVENT_PREFIX + "personal_info_app_rights_sw";


    /**
     * 侧边栏
     */
    private static final String SIDEBAR_ITEM_CK = EVENT_PREFIX + "sidebar_item_ck";
    private static final String SIDEBAR_PHONE_CK = EVENT_PREFIX + "sidebar_phone_ck";


    /**
     * 取消订单相关埋点---Begin
     */
    private static final String BEFORE_CANCEL_PG_BT_CK = EVENT_PREFIX + "before_cancel_pg_bt_ck";
    /**
     * The cancel-flow events carry at most is_reward, bt_txt, from, txt and sub_txt; the rule,
     * question and error-text events carry no parameters.
     */
    private static final String BEFORE_CANCEL_PG_SW = EVENT_PREFIX + "before_cancel_pg_sw";
    private static final String BEFORE_CANCEL_PG_RULE_CK = EVENT_PREFIX + "before_cancel_pg_rule_ck";
    private static final String CANCEL_ORDER_ERROR_BT_CK = EVENT_PREFIX + "cancel_order_error_bt_ck";
    private static final String CANCEL_ORDER_ERROR_TXT_CK = EVENT_PREFIX + "cancel_order_error_txt_ck";
    private static final String CANCEL_ORDER_ERROR_POP_SW = EVENT_PREFIX + "cancel_order_error_pop_sw";
    private static final String CANCEL_ORDER_QUESTION_CK = EVENT_PREFIX + "cancel_order_question_ck";
    private static final String CANCEL_ORDER_RULE_CK = EVENT_PREFIX + "cancel_order_rule_ck";
    private static final String CANCEL_ORDER_PG_SW = EVENT_PREFIX + "cancel_order_pg_sw";
    /**
     * 取消订单相关埋点---End
     */


    /**
     * 上报司机服务后台请求结果的埋点---Begin
     */
    private static final String DRI_COMMON_SERVICE_REQUEST_RESULT_EN = EVENT_PREFIX + "driver_common_service_request_result_en";
    /**
     * Used only by the three en-route reminder methods that attach a page name. Other methods
     * write the literal "page", which is the same key string, so changing this constant would
     * split the key between events.
     */
    private static final String PAGE_KEY = "page";
    /**
     * 上报司机服务后台请求结果的埋点---End
     */


    /**
     * 消息中心
     */
    private static final String MSGCENTER_TAB_CK = EVENT_PREFIX + "msgcenter_tab_ck";
    /**
     * Message-center names are sent by reportMsgCenterTabClick with a tab key, and by
     * reportMsgItemShow and reportMsgItemClick with page and statistics_content keys.
     */
    private static final String MSG_ITEM_SW = EVENT_PREFIX + "msg_item_sw";
    private static final String MSG_ITEM_CK = EVENT_PREFIX + "msg_item_ck";


    /**
     *  服务请求响应上报
     */
    private static final String TECH_ANDROID_SERVING_REQ_RESP_CK = EVENT_PREFIX + "tech_android_serving_req_resp_ck";


    /**
     *  连单埋点
     */
    private static final String SERIAL_ORDER_NEXTORDER_CARD_CK = EVENT_PREFIX + "serial_order_nextorder_card_ck";
    /**
     * The next-order card events are sent with no parameters, unlike the serial_order_card_*
     * events, which carry order_id and pull_type.
     */
    private static final String SERIAL_ORDER_NEXTORDER_CARD_SW = EVENT_PREFIX + "serial_order_nextorder_card_sw";

    /**
     *  主页面容器加载成功
     */
    private static final String MAIN_CONTAINER_LOAD_SUCCESS_SW = EVENT_PREFIX + "main_container_load_success_sw";

    /**
     * 手机通话按钮 拨打电话
     */
    private static final String PHONE_CK = EVENT_PREFIX + "phone_ck";
    /**
     * 手机通话按钮 im聊天
     */
    private static final String IM_CK = EVENT_PREFIX + "im_ck";
    /**
     * 授权弹框 链接点击
     */
    private static final String PRIVACY_POPUP_LINK_CK = EVENT_PREFIX + "home_privacy_popup_link_ck";
    /**
     * 欢迎页
     */
    private static final String LAUNCH_SW = EVENT_PREFIX + "launch_sw";

    /**
     * 接驾页 更多按钮点击
     */
    private static final String PICKUP_MORE_BT_CK = EVENT_PREFIX + "pickup_more_bt_ck";
    /**
     * 订单信息面板展示
     */
    private static final String ORDER_INFO_POPUP_SW = EVENT_PREFIX + "order_info_popup_sw";
    /**
     * 订单信息面板返回按钮点击
     */
    private static final String ORDER_INFO_POPUP_CANCEL_CK = EVENT_PREFIX + "order_info_popup_cancel_ck";
    /**
     * 订单信息面板确认按钮点击
     */
    private static final String ORDER_INFO_POPUP_CONFIRM_CK = EVENT_PREFIX + "order_info_popup_confirm_ck";
    /**
     * 订单信息面板im按钮点击
     */
    private static final String ORDER_INFO_IM_CK = EVENT_PREFIX + "order_info_im_ck";
    /**
     * 订单信息面板取消单子按钮点击
     */
    private static final String ORDER_INFO_CANCEL_CK = EVENT_PREFIX + "order_info_cancel_ck";

    /**
     * All three change-destination events carry only order_id, so they can be told apart only by
     * event name.
     */
    private static final String CHANGEDEST_POPUP_SW = EVENT_PREFIX + "trip_changedest_popup_sw"; // 修改目的地弹窗展示

    private static final String CHANGEDEST_POPUP_AGREE_CK = EVENT_PREFIX + "trip_changedest_popup_agree_ck"; // 修改目的地弹窗同意按钮点击

    private static final String CHANGEDEST_POPUP_REJECT_CK = EVENT_PREFIX + "trip_changedest_popup_reject_ck"; // 修改目的地弹窗拒绝按钮点击

    /**
     * 顺路提醒
     */
    private static final String HOME_D2P_ICON_SW = EVENT_PREFIX + "d2p_icon_sw"; //代驾途中顺路提醒icon展示

    /**
     * The icon and QR-invite events carry the page name from getCurrentPageTypeName, while the two
     * auto-popup events below are sent with an empty map.
     */
    private static final String HOME_D2P_ICON_CK = EVENT_PREFIX + "d2p_icon_ck"; //代驾途中顺路提醒icon点击

    private static final String HOME_D2P_QRINVITE_POPUP_CK = EVENT_PREFIX + "d2p_qrinvite_popup_ck"; //代驾途中顺路提醒二维码弹窗点击

    private static final String HOME_D2P_AUTO_POPUP_SW = EVENT_PREFIX + "d2p_auto_popup_sw";  //代驾途中自动弹出顺路提醒二维码弹窗展示

    private static final String HOME_D2P_AUTO_POPUP_CK = EVENT_PREFIX + "d2p_auto_popup_ck";  //代驾途中自动弹出顺路提醒二维码弹窗点击

    /**
     * 订单步骤变化滑动
     */
    private static final String TRIP_STEP_SD = EVENT_PREFIX + "trip_step_sd";

    /**
     * 营销资源位
     */
    private static final String MKT_RESOURCE_SW = EVENT_PREFIX + "mkt_resource_sw"; //营销资源位展示
    private static final String MKT_RESOURCE_CLOSE = EVENT_PREFIX + "mkt_resource_close";  //营销资源位关闭
    /**
     * Its description sits on the following line. This event carries resource_name and
     * failure_reason, whereas the other three marketing events put the activity id under page.
     */
    private static final String MKT_RESOURCE_FAIL_SW = EVENT_PREFIX + "mkt_resource_fail_sw";
    // 营销资源位下弹失败
    private static final String MKT_RESOURCE_CK = EVENT_PREFIX + "mkt_resource_ck"; //营销资源位点击

    /**
     * 侧边栏设置点击
     */
    private static final String SIDEBAR_SETTING_CK = EVENT_PREFIX + "sidebar_setting_ck";

    /**
     * sec点击
     */
    private static final String SEC_CK = EVENT_PREFIX + "sec_ck";
    /*
     *私隐上报
     * */
    private static final String DC_TECH_KF_PRIVACY_REPORT = "tech_kf_privacy_report";

    /**
     * Values 1 and 2 match the order statuses that getCurrentPageTypeName maps to the pickup and
     * waiting-for-passenger pages. That method compares against the literals, so changing these
     * constants does not change its result.
     */
    public interface OrderPageStatus {
        int PICKUP_PAGE = 1; // 接驾页面
        int WAITING_PASSENGER_PAGE = 2; // 等待乘客上车页面
    }


    /**
     * 上传司机连单页信息卡片展示埋点
     *
     * @param pullType
     */
    public static void reportSerialOrderCardShow(int pullType) {
        // order_id becomes an empty string when getCurrentOrderInfo returns null.
        // getCurrentOrderInfo is called twice, once to test and once to read mOrderId, so each
        // call queries OrderServingClient again.
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", getCurrentOrderInfo() != null ? getCurrentOrderInfo().mOrderId : "");
        params.put("pull_type", pullType);

        // The event name is built inline as EVENT_PREFIX + "serial_order_card_sw" rather than from
        // a constant, so it does not appear among the fields above.
        OmegaTracker.getInstance().track(EVENT_PREFIX + "serial_order_card_sw", params);
    }



    /**
     * 上传首页热力图曝光埋点
     */
    public static void reportHomeHotmapShow() {
        // Sent without a parameter map, using the single-argument track overload.
        OmegaTracker.getInstance().track(HOME_HOTMAP_SW);
    }

    /**
     * 顺路提醒icon展示埋点
     */
    public static void reportD2pIconShow() {
        Map<String, Object> params = new HashMap<>();
        // The page value is an empty string when there is no current order or its status is not 1,
        // 2 or 4, so the event is still sent in those cases.
        params.put(PAGE_KEY, getCurrentPageTypeName());

        OmegaTracker.getInstance().track(HOME_D2P_ICON_SW, params);
    }

    /**
     * 顺路提醒icon点击埋点
     */
    public static void reportD2pIconClick() {
        Map<String, Object> params = new HashMap<>();
        params.put(PAGE_KEY, getCurrentPageTypeName());

        OmegaTracker.getInstance().track(HOME_D2P_ICON_CK, params);
    }

    /**
     * 顺路提醒QR码弹窗点击埋点
     */
    public static void reportD2pQrinvitePopupClick() {
        Map<String, Object> params = new HashMap<>();
        params.put(PAGE_KEY, getCurrentPageTypeName());

        OmegaTracker.getInstance().track(HOME_D2P_QRINVITE_POPUP_CK, params);
    }

    /**
     * 自动弹出顺路提醒QR码弹窗展示埋点
     */
    public static void reportD2pAutoPopupShow() {

        // Unlike the icon and QR-invite events, no page key is added, so the tracker receives an
        // empty map.
        Map<String, Object> params = new HashMap<>();


        OmegaTracker.getInstance().track(HOME_D2P_AUTO_POPUP_SW, params);
    }

    /**
     * 自动弹出顺路提醒QR码弹窗点击埋点
     */
    public static void reportD2pAutoPopupClick() {

        Map<String, Object> params = new HashMap<>();


        OmegaTracker.getInstance().track(HOME_D2P_AUTO_POPUP_CK, params);
    }

    /**
     * 获取当前页 的 tag名 对应的页面名称
     * @return
     */
    public static String getCurrentPageTypeName(){
        // Starts empty and stays empty unless a cached current order exists with a mapped status.
        // For example, status 4 yields the delivery page name, while status 3 returns "".
        String currentPage = "";

        if(OrderCache.getInstance().getCurrentOrder() != null) {
            // OrderCache.getInstance().getCurrentOrder() is called again here after the null
            // check, so the status comes from a second read of the cache.
            int orderStatus = OrderCache.getInstance().getCurrentOrder().getOrderStatus();

            // Only statuses 1, 2 and 4 are mapped; every other status leaves currentPage empty.
            if(orderStatus == 1){
                currentPage = "接驾页";
            }else if(orderStatus == 2){
                currentPage = "等待乘客页";
            }else if(orderStatus == 4){
                currentPage = "送驾页";
            }
        }

        return currentPage;
    }

    /**
     * 上传首页场景化入口点击埋点
     */
    public static void reportHomeIconClick(String contentShow) {
        Map<String, Object> params = new HashMap<>();
        // The caller's text goes in unchanged under icon_txt. A null value is accepted, since
        // HashMap permits null values.
        params.put("icon_txt", contentShow);

        OmegaTracker.getInstance().track(HOME_ICON_CK, params);
    }

    /**
     * 上传首页场景化入口展示埋点
     */
    public static void reportHomeIconShow(String contentShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("icon_txt", contentShow);

        OmegaTracker.getInstance().track(HOME_ICON_SW, params);
    }

    /**
     * 上传首页奖励项点击埋点
     */
    public static void reportHomeRewardItemClick(String activityId) {
        Map<String, Object> params = new HashMap<>();
        // The activity id is sent under activity_id. The reward card show event below uses the
        // same key.
        params.put("activity_id", activityId);

        OmegaTracker.getInstance().track(HOME_REWARDITEM_CK, params);
    }

    /**
     * 上传首页奖励卡片展示埋点
     */
    public static void reportHomeRewardCardShow(String activityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity_id", activityId);

        OmegaTracker.getInstance().track(HOME_REWARD_CARD_SW, params);
    }

    /**
     * 上传司机连单页取消埋点
     *
     * @param pullType
     */
    public static void reportSerialOrderCardCancelClick(int pullType) {
        Map<String, Object> params = new HashMap<>();
        // Uses the same order_id lookup and empty-string default as reportSerialOrderCardShow. The
        // event name is again built inline.
        params.put("order_id", getCurrentOrderInfo() != null ? getCurrentOrderInfo().mOrderId : "");
        params.put("pull_type", pullType);
        OmegaTracker.getInstance().track(EVENT_PREFIX + "serial_order_card_cancel_ck", params);

    }

    /**
     * 上传司机连单页确认埋点
     *
     * @param pullType
     */
    public static void reportSerialOrderCardConfirmClick(int pullType) {
        Map<String, Object> params = new HashMap<>();
        // Same payload as the cancel click; only the inline event name differs.
        params.put("order_id", getCurrentOrderInfo() != null ? getCurrentOrderInfo().mOrderId : "");
        params.put("pull_type", pullType);
        OmegaTracker.getInstance().track(EVENT_PREFIX + "serial_order_card_confirm_ck", params);

    }

    /**
     * 上传首页点击埋点
     */
    public static void reportHomeHotmapClick() {
        // Sent without parameters, like the dashboard, scan, personal and message clicks below.
        OmegaTracker.getInstance().track(HOME_HOTMAP_CK);
    }

    /**
     * 上传首页点击埋点
     */
    public static void reportHomeDashboardIconClick() {
        OmegaTracker.getInstance().track(HOME_DASHBOARD_ICON_CK);
    }

    /**
     * 上传首页扫码入口展示埋点
     */
    public static void reportHomeScanIconShow() {
        OmegaTracker.getInstance().track(HOME_SCAN_ICON_SW);
    }

    /**
     * 上传首页扫码入口点击埋点
     */
    public static void reportHomeScanIconClick() {
        OmegaTracker.getInstance().track(HOME_SCAN_ICON_CK);
    }

    /**
     * 上传首页点击埋点
     */
    public static void reportHomeOnlineClick(String pageFrom) {
        Map<String, Object> params = new HashMap<>();
        // The page key here holds pageFrom, the caller-supplied origin of the online switch, not
        // the current order page from getCurrentPageTypeName.
        params.put("page", pageFrom);
        OmegaTracker.getInstance().track(HOME_ONLINE_CK, params);
    }

    /**
     * 上传首页点击埋点
     */
    public static void reportHomeOfflineClick(String pageFrom) {
        Map<String, Object> params = new HashMap<>();
        // Mirrors reportHomeOnlineClick, with the same page key and a different event name.
        params.put("page", pageFrom);
        OmegaTracker.getInstance().track(HOME_OFFLINE_CK, params);
    }

    /**
     * 上传首页侧滑栏点击埋点
     */
    public static void reportHomePersonalClick() {
        OmegaTracker.getInstance().track(HOME_PERSONAL_CK);
    }

    /**
     * 上传首页消息栏点击埋点
     */
    public static void reportHomeMsgClick() {
        OmegaTracker.getInstance().track(HOME_MSG_CK);
    }

    /**
     * 上传连单页气泡点击埋点
     */
    public static void reportSerialOrderNextCardClick() {
        OmegaTracker.getInstance().track(SERIAL_ORDER_NEXTORDER_CARD_CK);
    }

    /**
     * 上传连单页气泡展示埋点
     */
    public static void reportSerialOrderNextCardShow() {
        OmegaTracker.getInstance().track(SERIAL_ORDER_NEXTORDER_CARD_SW);
    }

    /**
     * Reports which button was pressed on the page shown before cancelling, together with whether
     * a reward applies.
     */
    public static void reportBeforeCancelButtonClick(boolean hasReward, String buttonsText) {
        Map<String, Object> params = new HashMap<>();
        // The boolean is sent as an integer, so true becomes 1 and false becomes 0.
        // reportBeforeCancelPageShow encodes it the same way.
        params.put("is_reward", hasReward ? 1 : 0);
        params.put("bt_txt", buttonsText);
        OmegaTracker.getInstance().track(BEFORE_CANCEL_PG_BT_CK, params);
    }

    public static void reportBeforeCancelPageShow(boolean hasReward) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_reward", hasReward ? 1 : 0);
        OmegaTracker.getInstance().track(BEFORE_CANCEL_PG_SW, params);
    }

    public static void reportBeforeCancelRuleClick() {
        OmegaTracker.getInstance().track(BEFORE_CANCEL_PG_RULE_CK);
    }

    public static void reportCancelOrderErrorButtonClick(String buttonsText) {
        Map<String, Object> params = new HashMap<>();
        params.put("bt_txt", buttonsText);
        OmegaTracker.getInstance().track(CANCEL_ORDER_ERROR_BT_CK, params);
    }

    public static void reportCancelOrderErrorTextClick() {
        OmegaTracker.getInstance().track(CANCEL_ORDER_ERROR_TXT_CK);
    }

    public static void reportCancelOrderErrorPopShow() {
        OmegaTracker.getInstance().track(CANCEL_ORDER_ERROR_POP_SW);
    }

    public static void reportCancelOrderQuestionClick() {
        OmegaTracker.getInstance().track(CANCEL_ORDER_QUESTION_CK);
    }

    public static void reportCancelOrderRuleClick() {
        OmegaTracker.getInstance().track(CANCEL_ORDER_RULE_CK);
    }

    /**
     * isOutReward is passed through unchanged as an int under the key from, with the card title
     * and content under txt and sub_txt.
     */
    public static void reportCancelOrderPageShow(int isOutReward, String cardTitle, String cardContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("from", isOutReward);
        params.put("txt", cardTitle);
        params.put("sub_txt", cardContent);
        OmegaTracker.getInstance().track(CANCEL_ORDER_PG_SW, params);
    }

    public static void reportSidebarPhoneClick() {
        OmegaTracker.getInstance().track(SIDEBAR_PHONE_CK);
    }

    public static void reportSidebarItemClick(final String itemName) {
        Map<String, Object> params = new HashMap<>();
        // The item name is stored under item_id, not item_name.
        params.put("item_id", itemName);
        OmegaTracker.getInstance().track(SIDEBAR_ITEM_CK, params);
    }


    public static void reportMsgItemClick(final String title, final String extraInfo) {
        Map<String, Object> params = new HashMap<>();
        // The message title is stored under page. The show event below sends the identical
        // payload, so the two differ only by event name.
        params.put("page", title);
        params.put("statistics_content", extraInfo);
        OmegaTracker.getInstance().track(MSG_ITEM_CK, params);
    }


    public static void reportMsgItemShow(final String title, final String extraInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", title);
        params.put("statistics_content", extraInfo);
        OmegaTracker.getInstance().track(MSG_ITEM_SW, params);
    }


    public static void reportMsgCenterTabClick(String tabName) {
        Map<String, Object> params = new HashMap<>();
        // The tab name is stored under tab.
        params.put("tab", tabName);
        OmegaTracker.getInstance().track(MSGCENTER_TAB_CK, params);
    }


    public static void reportDriverPageView(String page) {
        // Delegates with a null map, so only the page key is sent.
        reportDriverPageShow(page, null);
    }

    /**
     * Builds the payload for the dri_pg_sw page-view event from a page name plus optional extra
     * keys.
     */
    public static void reportDriverPageShow(String page, Map<String, Object> params) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);

        if (params != null) {
            // The extra map is copied after page is set, so an entry keyed page replaces the
            // argument. For example, page "home" with {page: "x", a: 1} sends {page: "x", a: 1}.
            paramsMap.putAll(params);
        }

        // The event name is built inline as EVENT_PREFIX + "dri_pg_sw".
        OmegaTracker.getInstance().track(EVENT_PREFIX + "dri_pg_sw", paramsMap);
    }


    /**
     * 上报司机服务后台请求结果的埋点
     *
     * @param usedUrl
     * @param resultCode
     */
    public static void reportServiceRequestResultCode(String usedUrl, String resultCode) {
        // Delegates with a null map, so only method and code are sent.
        reportServiceRequestResult(usedUrl, resultCode, null);
    }

    public static void reportServiceRequestResult(String usedUrl, String resultCode, Map<String, Object> params) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("method", usedUrl);
        // code becomes the string "-1" when TextUtil.isEmpty reports resultCode empty; otherwise
        // the caller's string is sent. Here code is a String, whereas reportServingRequestResponse
        // sends an int.
        paramsMap.put("code", TextUtil.isEmpty(resultCode) ? "-1" : resultCode);

        if (params != null) {
            // Copied after method and code, so caller entries with those keys override them.
            paramsMap.putAll(params);
        }

        OmegaTracker.getInstance().track(DRI_COMMON_SERVICE_REQUEST_RESULT_EN, paramsMap);
    }


    public static void reportServingRequestResponse(String url, String name, int errno) {
        // The URL goes under method, the target name under target, and the numeric errno under
        // code as an int, with no default applied.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("method", url);
        paramsMap.put("target", name);
        paramsMap.put("code", errno);

        OmegaTracker.getInstance().track(TECH_ANDROID_SERVING_REQ_RESP_CK, paramsMap);
    }



    /**
     * 主页面容器加载成功
     */
    public static void reportMainContainerLoadSuccess() {
        // Sent without parameters.
        OmegaTracker.getInstance().track(MAIN_CONTAINER_LOAD_SUCCESS_SW);
    }

    /**
     * 上传手机通话按钮拨打电话
     *
     * @param page        埋点上传的页面
     * @param orderID     订单号
     * @param cEntityId   行程ID
     * @param orderStatus 该订单的订单状态
     */
    public static void reportPhoneClick(String page, String orderID, String cEntityId, int orderStatus) {
        // Phone and IM clicks send the same four keys. order_status is always included here,
        // unlike reportOrderInfoImClick.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("order_id", orderID);
        paramsMap.put("travel_id", cEntityId);
        paramsMap.put("order_status", orderStatus);

        OmegaTracker.getInstance().track(PHONE_CK, paramsMap);
    }

    /**
     * 手机通话按钮 im聊天
     *
     * @param page        埋点上传的页面
     * @param orderID     订单号
     * @param cEntityId   行程ID
     * @param orderStatus 该订单的订单状态
     */
    public static void reportImClick(String page, String orderID, String cEntityId, int orderStatus) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("order_id", orderID);
        paramsMap.put("travel_id", cEntityId);
        paramsMap.put("order_status", orderStatus);

        // Same payload as reportPhoneClick, sent under the IM event name.
        OmegaTracker.getInstance().track(IM_CK, paramsMap);
    }

    /**
     * 授权弹窗展示
     *
     * @param popupTitle
     */
    public static void reportHomePrivacyPopupShow(String popupTitle) {
        Map<String, Object> paramsMap = new HashMap<>();
        // popup_type is fixed to the same constant label in all three privacy popup events, so
        // callers cannot vary it.
        paramsMap.put("popup_type", "首次授权申请");
        paramsMap.put("title", popupTitle);
        OmegaTracker.getInstance().track(HOME_PRIVACY_POPUP_SW, paramsMap);
    }

    /**
     * 授权弹框按钮点击
     *
     * @param popupTitle
     * @param popupBt
     */
    public static void reportHomePrivacyPopupButtonClick(String popupTitle, String popupBt) {
        // Adds the pressed button text under bt_txt on top of the fields the show event sends.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("popup_type", "首次授权申请");
        paramsMap.put("title", popupTitle);
        paramsMap.put("bt_txt", popupBt);
        OmegaTracker.getInstance().track(HOME_PRIVACY_POPUP_BT_CK, paramsMap);
    }

    /**
     * 授权弹框 链接点击
     *
     * @param popupTitle
     * @param popupLink
     */
    public static void reportHomePrivacyPopupLinkClick(String popupTitle, String popupLink) {
        // Adds the tapped link text under link_txt; the event name is PRIVACY_POPUP_LINK_CK, not
        // one of the HOME_ constants.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("popup_type", "首次授权申请");
        paramsMap.put("title", popupTitle);
        paramsMap.put("link_txt", popupLink);
        OmegaTracker.getInstance().track(PRIVACY_POPUP_LINK_CK, paramsMap);
    }

    /**
     * 欢迎页
     */
    public static void reportLaunchShow() {
        // Sent without parameters.
        OmegaTracker.getInstance().track(LAUNCH_SW);
    }

    /*接驾页 更多按钮点击*/
    public static void reportPickupMoreButtonClick(String page, String orderId, String travelId){
        // Sends the page, order and trip identifiers without an order status.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("order_id", orderId);
        params.put("travel_id", travelId);
        OmegaTracker.getInstance().track(PICKUP_MORE_BT_CK, params);
    }

    /**
     * 订单信息面板展示
     */
    public static void reportOrderInfoPopupShow(String orderStatus,String orderId){
        // The orderStatus argument is stored under title, not order_status. The cancel and confirm
        // clicks below do the same.
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("title", orderStatus);
        OmegaTracker.getInstance().track(ORDER_INFO_POPUP_SW, params);
    }

    /**
     * 订单信息面板返回按钮点击埋点
     */
    public static void reportOrderInfoPopupCancelClick(String orderStatus,String orderId){
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("title", orderStatus);
        OmegaTracker.getInstance().track(ORDER_INFO_POPUP_CANCEL_CK, params);
    }

    /**
     * 订单信息面板确认按钮点击埋点
     */
    public static void reportOrderInfoPopupConfirmClick(String orderStatus,String orderId){
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("title", orderStatus);
        OmegaTracker.getInstance().track(ORDER_INFO_POPUP_CONFIRM_CK, params);
    }

    /**
     * 订单信息面板im按钮点击
     * @param page
     * @param orderID
     * @param cEntityId
     * @param orderStatus
     */
    public static void reportOrderInfoImClick(String page, String orderID, String cEntityId, int orderStatus) {
        // Same keys as reportImClick, except that order_status may be left out.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("order_id", orderID);
        paramsMap.put("travel_id", cEntityId);
        // -1 means no status, and the key is then omitted. Any other value, including 0, is sent.
        if(orderStatus != -1) {
            paramsMap.put("order_status", orderStatus);
        }

        OmegaTracker.getInstance().track(ORDER_INFO_IM_CK, paramsMap);
    }


    /**
     * 订单信息面板 取消订单按钮点击
     */
    public static void reportOrderInfoCancelClick(String orderId){
        // Only order_id is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        OmegaTracker.getInstance().track(ORDER_INFO_CANCEL_CK, params);
    }



    /**
     * 上传：修改目的地弹窗展示
     */
    public static void reportChangeDestPopupShow(String orderId){
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        OmegaTracker.getInstance().track(CHANGEDEST_POPUP_SW, params);
    }

    /**
     * 上传：修改目的地弹窗同意按钮点击
     */
    public static void reportChangeDestPopupAgreeClick(String orderId){
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        OmegaTracker.getInstance().track(CHANGEDEST_POPUP_AGREE_CK, params);
    }

    /**
     * 修改目的地弹窗拒绝按钮点击
     */
    public static void reportChangeDestPopupRejectClick(String orderId){
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        OmegaTracker.getInstance().track(CHANGEDEST_POPUP_REJECT_CK, params);
    }

    /**
     * 步骤滑动区域滑动上报
     * @param title 步骤状态
     * @param orderId 订单id
     */
    public static void reportTripStepSlide(final String title, final String extraInfo, String orderId){
        // title is stored under page and extraInfo under slide_id, alongside order_id.
        Map<String, Object> params = new HashMap<>();
        params.put("page",title);
        params.put("slide_id",extraInfo);
        params.put("order_id",orderId);
        OmegaTracker.getInstance().track(TRIP_STEP_SD, params);
    }


    /**
     * 营销资源位展示埋点
     *
     * @param activityId
     */
    public static void reportMarketingResourceShow(final String activityId, final Map<String, Object> extMap) {
        // The activity id is stored under page, not under an activity key.
        Map<String, Object> params = new HashMap<>();
        params.put("page", activityId);
        if (extMap != null) {
            // Extra entries are copied after page, so an ext entry keyed page overrides the
            // activity id. A null map simply adds nothing.
            params.putAll(extMap);
        }
        OmegaTracker.getInstance().track(MKT_RESOURCE_SW, params);
    }

    /**
     * 营销资源位下弹失败埋点
     *
     * @param activityId
     * @param reasonCode
     * @param extMap
     */
    public static void reportMarketingResourceFailShow(final String activityId, final int reasonCode, final Map<String, Object> extMap) {
        // This event stores the activity id under resource_name and the int reason under
        // failure_reason, unlike the other marketing events, which use page.
        Map<String, Object> params = new HashMap<>();
        params.put("resource_name", activityId);
        params.put("failure_reason", reasonCode);
        if (extMap != null) {
            // Copied last, so extMap entries named resource_name or failure_reason replace the
            // arguments.
            params.putAll(extMap);
        }
        OmegaTracker.getInstance().track(MKT_RESOURCE_FAIL_SW, params);
    }

    /*
    * 营销资源位关闭埋点
    * */
    public static void reportMarketingResourceClose(final String activityId, final Map<String, Object> extMap) {
        // Same construction as reportMarketingResourceShow, with page and then extMap overrides,
        // sent under the close event name.
        Map<String, Object> params = new HashMap<>();
        params.put("page", activityId);
        if (extMap != null) {
            params.putAll(extMap);
        }
        OmegaTracker.getInstance().track(MKT_RESOURCE_CLOSE, params);
    }

    /*
    * 营销资源位点击
    * */
    public static void reportMarketingResourceClick(final String activityId, final Map<String, Object> extMap) {
        // Same construction again, sent under the click event name.
        Map<String, Object> params = new HashMap<>();
        params.put("page", activityId);
        if (extMap != null) {
            params.putAll(extMap);
        }
        OmegaTracker.getInstance().track(MKT_RESOURCE_CK, params);
    }


    /**
     * 上传侧边栏设置点击埋点
     */
    public static void reportSidebarSettingClick(){
        // Sent without parameters.
        OmegaTracker.getInstance().track(SIDEBAR_SETTING_CK);
    }

    public static void reportSecClick(){

        // Sent without parameters.
        OmegaTracker.getInstance().track(SEC_CK);
    }
    /**
     * 设置应用权限
     */
    public static void reportPersonalInfoAppRightsClick(String itemName,String btnTxt){

        // Same keys as reportPersonalInfoAppRightsShow, so the two events differ only by name.
        Map<String,Object> params = new HashMap<>();
        params.put("item_name",itemName);
        params.put("bt_txt",btnTxt);
        OmegaTracker.getInstance().track(PERSONAL_INFO_APP_RIGHTS_CK,params);
    }

    /**
     * 上传应用权限展示埋点
     */
    public static void reportPersonalInfoAppRightsShow(String itemName,String btnTxt){
        Map<String,Object> params = new HashMap<>();
        params.put("item_name",itemName);
        params.put("bt_txt",btnTxt);
        OmegaTracker.getInstance().track(PERSONAL_INFO_APP_RIGHTS_SW,params);
    }

    /*
    * 司机端隐私上报
    * */
    public static void reportPrivacyKfReport(String report,String methodStack,String value) {
        // Uses the camelCase key methodStack, and the event name carries no EVENT_PREFIX.
        Map<String,Object> params = new HashMap<>();
        params.put("report",report);
        params.put("methodStack",methodStack);
        params.put("value",value);
        OmegaTracker.getInstance().track(DC_TECH_KF_PRIVACY_REPORT,params);
    }


    /**
     * Returns whatever OrderServingClient.getOrderInfo() returns, including null. The serial-order
     * reports check for that null before reading mOrderId.
     */
    public static NOrderInfo getCurrentOrderInfo(){
        // Created up front so that, if the lookup throws, callers get a default NOrderInfo rather
        // than null.
        NOrderInfo nOrderInfo = new NOrderInfo();

        try {
            nOrderInfo = OrderServingClient.getOrderInfo();
        } catch (Exception e) {
            // The exception is printed and not rethrown, so a failing order lookup never stops a
            // report from being sent.
            e.printStackTrace();
        }

        // Either the client's result or, after an exception, the default object built above.
        return nOrderInfo;
    }

}
