/*
 * Collects the home screen's analytics calls in one singleton object. Each tracking method puts
 * its arguments under fixed keys in a map and passes that map to OmegaTracker.trackEvent with an
 * event id built from the "hh_" prefix. Some methods send no map, and the two choose-order methods
 * send an empty one. getPageName is the one non-reporting method: it asks several business
 * services in a fixed order for a page name for a fragment. The object keeps no mutable state, so
 * the methods do not depend on each other and need no call order.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment
import annotations.PublicApi
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.orderselector.api.OrderSelectorService
import ni.SlideService
import app.serving.OrderStateContext
import ii.CallService
import uh.HomeSidePageFragment

object HomeStatistics {
    /**
     * 响应事件id的前缀
     */
    private const val EVENT_ID_PREFIX = "hh_"

    /**
     * Page names that getPageName itself can return after every service has declined the fragment.
     */
    const val PAGE_TYPE_HOME = "home"
    const val PAGE_TYPE_HOME_SIDE_PAGE = "home_side_page"
    const val PAGE_TYPE_UNKNOWN = "unknown"

    /**
     * Values for the bt_type key of trackMktResourceClick: 1 means the button closed the resource
     * and 2 means the X closed it.
     */
    const val RESOURCE_BT_TYPE_X_CLOSE = 2
    const val RESOURCE_BT_TYPE_BUTTON_CLOSE = 1

    /**
     * 获取页面名称
     */
    @PublicApi
    @JvmStatic
    fun getPageName(fragment: Fragment?): String? {
        // The first non-null answer wins. If the broad-order service and the router both name a
        // fragment, the broad-order name is returned. Reordering these lookups changes which page
        // name is reported for fragments that more than one service recognises.
        val broadOrderPageName = BroadOrderBusinessService.getInstance().serviceState.pageName(fragment)
        if (broadOrderPageName != null) {
            return broadOrderPageName
        }
        // Asked only when the broad-order service returned null for this fragment, including when
        // the fragment itself is null.
        val orderStatePageName = OrderStateContext.getInstance().serviceState.pageName(fragment)
        if (orderStatePageName != null) {
            return orderStatePageName
        }
        // Order-page, order-selector and call services are asked in that order through
        // getFragmentPageType rather than pageName.
        val orderPageName = SlideService.getInstance().serviceState.getFragmentPageType(fragment)
        if (orderPageName != null) {
            return orderPageName
        }
        val orderSelectorPageName = OrderSelectorService.getInstance().serviceState.getFragmentPageType(fragment)
        if (orderSelectorPageName != null) {
            return orderSelectorPageName
        }
        val pagePropertyPageName = CallService.getInstance().serviceState.getFragmentPageType(fragment)
        if (pagePropertyPageName != null) {
            return pagePropertyPageName
        }
        // The router is the last service asked, so its name is used only for fragments no business
        // service claims.
        val routerPageName = BusinessRouter.getInstance().pageName(fragment)
        if (routerPageName != null) {
            return routerPageName
        }
        // The side-page fragment type is checked only after every service returned null, so a
        // service that names this fragment overrides "home_side_page".
        if (fragment is HomeSidePageFragment) {
            return PAGE_TYPE_HOME_SIDE_PAGE
        }
        // Final fallback. With it, the shown code never returns null despite the nullable return
        // type.
        return PAGE_TYPE_UNKNOWN
    }

    /**
     * 营销资源展示
     */
    @PublicApi
    @JvmStatic
    fun trackMktResourceShow(logData: Map<String, Any?>?, title: String?, cityId: String?, uid: String?) {
        // The fixed keys are written first. Null arguments are stored as null values rather than
        // left out.
        val map = HashMap<String, Any?>()
        map["title"] = title
        map["uid"] = uid
        map["city_id"] = cityId
        // logData is merged after the fixed keys, so it overrides them on a key clash. For
        // example, logData containing "title" to "A" replaces the title argument. A null or empty
        // logData is skipped.
        if (!logData.isNullOrEmpty()) {
            map.putAll(logData)
        }

        // Sent as event "hh_mkt_resource_sw".
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "mkt_resource_sw", map)
    }

    /**
     *资源区按钮点击
     * bt_type	点击按钮类型 1：按钮关闭 2：叉关闭
     * title	string	标题
     */
    @PublicApi
    @JvmStatic
    fun trackMktResourceClick(logData: Map<String, Any?>?, title: String?, btType: Int? = RESOURCE_BT_TYPE_BUTTON_CLOSE) {
        // btType falls back to 1 only when a Kotlin caller omits it. Without @JvmOverloads, Java
        // callers must pass it. An explicit null is stored as a null bt_type.
        val map = HashMap<String, Any?>()
        map["title"] = title
        map["bt_type"] = btType
        // As in trackMktResourceShow, logData entries override "title" and "bt_type" on a key
        // clash.
        if (!logData.isNullOrEmpty()) {
            map.putAll(logData)
        }

        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "mkt_resource_ck", map)
    }

    /**
     * 资源区失败打点
     * resource_name	string	资源位
     * failure_reason
     */
    fun trackMktResourceFail(resName: String, reason: Int, log_data: Map<String, Any>?) {
        // This method is not @JvmStatic, unlike the ones above. reason is stored as an Int under
        // "failure_reason".
        val map = HashMap<String, Any?>()
        map["resource_name"] = resName
        map["failure_reason"] = reason
        // Only null is checked here. An empty map simply adds nothing, and its entries override
        // the two fixed keys on a clash.
        if (log_data != null) {
            map.putAll(log_data)
        }
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "mkt_resource_fail_sw", map)
    }

    /**
     * 侧边栏按钮点击打点上报
     */
    @PublicApi
    @JvmStatic
    fun trackSidebarItemClick(item_id: String?) {
        val map = HashMap<String, Any?>()
        // A null item_id is still sent as a key with a null value.
        map["item_id"] = item_id
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "sidebar_item_ck", map)
    }

    /**
     * 侧边栏展示打点上报
     * @param page 标识位于哪一个子页面
     */
    @PublicApi
    @JvmStatic
    fun trackSidebarPageShow(page: String?) {
        val map = HashMap<String, Any?>()
        map["page"] = page
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "sidebar_pg_sw", map)
    }

    /**
     * 听单成长中心入口提示文案出现
     */
    fun trackGrowUpCardTagShow(identity: String?, tag: String?) {
        val map = HashMap<String, Any?>()
        map["identity"] = identity
        map["tag"] = tag
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_card_tag_sw", map)
    }

    /**
     * 听单成长中心入口提示文案点击
     */
    fun trackGrowUpCardTagClick(identity: String?, tag: String?) {
        val map = HashMap<String, Any?>()
        map["identity"] = identity
        map["tag"] = tag
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_card_tag_ck", map)
    }

    /**
     * 新版上线卡成长中心卡片展示
     */
    fun trackGrowUpCardShow(identity: String?, isNewVersion: Int? = 0) {
        val map = HashMap<String, Any?>()
        // is_new_version is added only when the value is exactly 1. The default 0, null, or any
        // other number such as 2 leaves the key out entirely.
        if (isNewVersion != null && isNewVersion == 1) {

            map["is_new_version"] = isNewVersion
        }
        // identity is always put in, even when null.
        map["identity"] = identity
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_card_sw", map)
    }

    /**
     * 新版上线卡成长中心卡片点击
     */
    fun trackGrowUpCardDetailClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val map = HashMap<String, Any?>()
        // Same rule as trackGrowUpCardShow: the key appears only for 1.
        if (isNewVersion != null && isNewVersion == 1) {
            map["is_new_version"] = isNewVersion
        }
        map["identity"] = identity
        map["open_type"] = openType
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_card_todetail_ck", map)
    }

    /**
     * 新版上线卡升级任务卡片点击
     */
    fun trackGrowUpCardUpgradeTaskClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        var map = HashMap<String, Any?>()
        // Same rule: is_new_version appears only for 1. open_type is sent even when null.
        if (isNewVersion != null && isNewVersion == 1) {
            map["is_new_version"] = isNewVersion
        }
        map["identity"] = identity
        map["open_type"] = openType
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_card_upgrade_task_ck", map)
    }

    // 新版上线卡首页成长中心消息展示
    fun trackGrowUpMsgShow(title: String?) {
        // The message title is the only field.
        val map = HashMap<String, Any?>()
        map["title"] = title
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_msg_sw", map)
    }

    // 新版上线卡首页成长中心消息点击
    fun trackGrowUpMsgClick(title: String?) {
        val map = HashMap<String, Any?>()
        map["title"] = title
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_msg_ck", map)
    }

    //首页上角消息展示
    fun trackMsgPushShow(title: String?) {
        // Same shape as the growth-center message events, but with a different event id.
        val map = HashMap<String, Any?>()
        map["title"] = title
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_push_sw", map)
    }

    //首页上角消息点击
    fun trackMsgPushClick(title: String?) {
        val map = HashMap<String, Any?>()
        map["title"] = title
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_push_ck", map)
    }

    /**
     * 首页底部组件展示打点
     */
    fun trackBottomComShow(styleType: Int) {
        val map = HashMap<String, Any?>()
        // styleType is non-null, so style_type always carries a number.
        map["style_type"] = styleType
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_bottom_com_sw", map)
    }

    /**
     * 消息卡片某个item点击
     */
    fun trackMsgItemClick(page: String?, statisticsContent: String?) {
        val map = HashMap<String, Any?>()
        // Unlike most methods here, null arguments are left out of the map. With both null, the
        // event is sent with an empty map.
        if (page != null) {
            map["page"] = page
        }
        if (statisticsContent != null) {
            map["statistics_content"] = statisticsContent
        }
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_item_ck", map)
    }


    /**
     * 首页预派单按钮点击
     */
    fun trackPreDispatchButtonClick(driType: Int?, hasRight: Int?) {
        val map = HashMap<String, Any?>()
        // hasRight is reported under the key "status", not under its own name.
        map["dri_type"] = driType
        map["status"] = hasRight
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_predispatch_bt_ck", map)
    }

    /**
     * 司机端首页button点击
     * is_show_mkt	int	是否展示营销资源
     */
    fun trackHomeOnlineClick(page: String, isShowMkt: Int) {
        // page and isShowMkt are non-null, so both keys always carry values.
        val map = HashMap<String, Any?>()
        map["page"] = page
        map["is_show_mkt"] = isShowMkt
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_online_ck", map)
    }

    /**
     * Online, offline show and offline click events carry only the page argument.
     */
    fun trackHomeOnlineShow(page: String) {
        val map = HashMap<String, Any?>()
        map["page"] = page
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_online_sw", map)
    }

    fun trackHomeOfflineShow(page: String) {
        val map = HashMap<String, Any?>()
        map["page"] = page
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_offline_sw", map)
    }

    fun trackHomeOfflineClick(page: String) {
        val map = HashMap<String, Any?>()
        map["page"] = page
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_offline_ck", map)
    }

    fun trackScanIconClick() {
        // The overload without a map sends the event with no parameters. The same holds for the
        // other no-argument methods below.
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_scan_icon_ck")
    }

    fun trackScanIconShow() {
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_scan_icon_sw")
    }

    fun trackHomeMsgClick() {
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_msg_ck")
    }

    //首页上角个人账户点击
    fun trackPersonalClick() {
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_personal_ck")
    }

    /**
     * 弹窗 展示
     */
    fun trackTouchPopupShow() {
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_touch_pupop_sw")
    }

    fun trackTouchPopupClick() {
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_touch_pupop_ck")
    }

    /**
     * actName may be null and is then stored as a null act_name.
     */
    fun trackRewardAllClick(actName: String?) {
        val map = HashMap<String, Any?>()
        map["act_name"] = actName
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_rewardall_ck", map)
    }

    /**
     * 首页异常卡片展示
     */
    fun trackHomeErrorCardShow(detectType: Int, errorType: Int, dispatchId: String, unfoldTitle: String) {
        val map = HashMap<String, Any?>()
        // is_home is a constant 1 for this show event. The matching click event does not add it.
        map["is_home"] = 1
        map["detect_type"] = detectType
        map["error_type"] = errorType
        map["dispatch_id"] = dispatchId
        map["title"] = unfoldTitle
        // Driver status is read at the moment of the call: 1 when OnlineStateBusinessService
        // reports online, 0 otherwise.
        map["dri_status"] = if (OnlineStateBusinessService.getInstance().isOnline()) 1 else 0
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_error_card_sw", map)
    }

    /**
     * 首页异常卡片按钮点击
     */
    fun trackHomeErrorCardClick(
        detectType: Int,
        errorType: Int,
        btnTxt: String,
        dispatchId: String,
        unfoldTitle: String
    ) {
        // Same fields as the show event plus bt_txt, without is_home. dri_status is again read
        // live.
        val map = HashMap<String, Any?>()
        map["detect_type"] = detectType
        map["error_type"] = errorType
        map["bt_txt"] = btnTxt
        map["dispatch_id"] = dispatchId
        map["title"] = unfoldTitle
        map["dri_status"] = if (OnlineStateBusinessService.getInstance().isOnline()) 1 else 0
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_error_card_ck", map)
    }

    fun trackHomeDataItemClick(title: String) {
        // Uses a read-only single-entry map, so the title is reported under "data_item".
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_dataitem_ck", mapOf("data_item" to title))
    }

    fun trackDashboardIconShow(dashboardName: String) {
        // The dashboard name is sent on show. The click event below sends no parameters.
        val map = HashMap<String, Any?>()
        map["dashboard_name"] = dashboardName
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_dashboard_icon_sw", map)
    }

    fun trackDashboardIconClick() {
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_dashboard_icon_ck")
    }

    /**
     * 主页面加载成功
     */
    fun trackMainPageLoadSuccess() {
        // Sent with no parameters, as event "hh_main_page_load_success_sw".
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "main_page_load_success_sw")
    }

    fun trackChooseOrderShow() {
        // An empty map is passed instead of calling the overload without a map.
        val map = HashMap<String, Any?>()
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_choose_order_sw", map)
    }

    fun trackChooseOrderClick() {
        val map = HashMap<String, Any?>()
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_choose_order_ck", map)
    }

    fun trackBoomOrderCardShow(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        // rightName and actId may be null. boomDate and boomRange are non-null strings passed
        // through unchanged.
        val map = HashMap<String, Any?>()
        map["right_name"] = rightName
        map["act_id"] = actId
        map["boom_date"] = boomDate
        map["boom_range"] = boomRange
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "boom_order_card_sw", map)
    }

    fun trackBoomOrderCardClick(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        // Carries the same four fields as the card show event, under the click event id.
        val map = HashMap<String, Any?>()
        map["right_name"] = rightName
        map["act_id"] = actId
        map["boom_date"] = boomDate
        map["boom_range"] = boomRange
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "boom_order_card_ck", map)
    }

    fun trackBoomOrderBottomButtonShow(btTxt: String, boomDate: String, boomRange: String) {
        // The bottom-button events send the button text plus the same date and range fields as the
        // card events.
        val map = HashMap<String, Any?>()
        map["bt_txt"] = btTxt
        map["boom_date"] = boomDate
        map["boom_range"] = boomRange
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "boom_order_bottombt_sw", map)
    }

    fun trackBoomOrderBottomButtonClick(btTxt: String, boomDate: String, boomRange: String) {
        val map = HashMap<String, Any?>()
        map["bt_txt"] = btTxt
        map["boom_date"] = boomDate
        map["boom_range"] = boomRange
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "boom_order_bottombt_ck", map)
    }

    /**
     * 红包弹窗展示
     */
    fun trackRedPacketPopupShow(isReward: Int) {
        // isReward is a non-null Int sent as is_reward.
        val map = HashMap<String, Any?>()
        map["is_reward"] = isReward
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_red_packet_popup_sw", map)
    }

    /**
     * 红包弹窗点击
     */
    fun trackRedPacketPopupClick(isReward: Int, btTxt: String) {
        val map = HashMap<String, Any?>()
        // The click event adds the tapped button text to the same is_reward field.
        map["is_reward"] = isReward
        map["bt_txt"] = btTxt
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_red_packet_popup_ck", map)
    }

    /**
     * 费用申诉卡片展示
     */
    fun trackFeeAppealCardShow(txt: String?) {
        val map = HashMap<String, Any?>()
        // txt may be null and is then sent as a null value.
        map["txt"] = txt
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_feeappeal_card_sw", map)
    }

    /**
     * 费用申诉卡片点击
     */
    fun trackFeeAppealCardClick(txt: String?) {
        val map = HashMap<String, Any?>()
        map["txt"] = txt
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_feeappeal_card_ck", map)
    }

    fun trackOrderFilterClick() {
        val map = HashMap<String, Any?>()
        // page is fixed to PAGE_TYPE_HOME ("home") rather than taken from a caller.
        map["page"] = PAGE_TYPE_HOME
        OmegaTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_orderfilter_ck", map)
    }

}
