/*
 * Reports analytics events for the destination-confirm and waypoint screens through
 * Omega.trackEvent. Each method builds a new HashMap of parameters and sends it once under a fixed
 * event id. Most of the values come from a PoiSelectParam (entrance page id, caller id, address
 * type), and every method that takes one returns without sending anything when it is null. The
 * object holds no mutable state, only constant ids, so calls need no particular order. Most events
 * carry PAGE_ID as page_id, but the halfway events carry no page_id and trackMapBack uses its own.
 */
package app.waypoint.track

import android.text.TextUtils

import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.WayPointDataPair
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.common.RpcCommonPoi

import app.common.CollectionUtils

import java.util.ArrayList
import java.util.HashMap

import ki0.PublicApi

/**
 *
 * 目的地确认页埋点工具类
 *
 */
object WayPointTracker {

    private const val TAG = "WayPointTrackV6"
    /**
     * Value sent as page_id by most methods here; trackMapBack sends a different literal, and the
     * halfway methods send no page_id at all.
     */
    private const val PAGE_ID = "waypoint"

    /**
     * 搜索输入点击
     *
     *
     * location_type: addressType 为 2 时取 0，否则取 1
     */
    @JvmStatic
    @PublicApi
    fun trackQueryInput(selectParam: PoiSelectParam<*, *>?, query: String, searchId: String?) {
        // A null selectParam means no event is sent at all, rather than an event with missing
        // keys; every selectParam-based method below follows the same rule.
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["entrance_page_id"] = selectParam.entrancePageId
        params["caller_id"] = selectParam.callerId
        params["query"] = query
        // searchId may be null and is still put into the map, because HashMap accepts null values;
        // the key is therefore present with a null value rather than absent.
        params["searchid"] = searchId
        params["page_id"] = PAGE_ID
        params["location_type"] = if (selectParam.addressType == 2) 0 else 1
        Omega.trackEvent("didisix_destconfirm_toqryinput_ck", params)
    }

    /**
     * Constants are declared between the methods but belong to the object, so their position has
     * no effect on the methods that use them.
     */
    private const val EVENTID_PAGE_NPKG_BACK_CK = "didisix_destconfirm_toback_ck"

    /**
     * 返回按钮点击
     */
    fun trackBackClick(selectParam: PoiSelectParam<*, *>?) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["entrance_page_id"] = selectParam.entrancePageId
        params["caller_id"] = selectParam.callerId
        params["page_id"] = PAGE_ID
        Omega.trackEvent(EVENTID_PAGE_NPKG_BACK_CK, params)
    }

    /**
     * 清除按钮点击
     *
     * @param selectParam 数据参数
     */
    fun trackClear(
            selectParam: PoiSelectParam<*, *>?,
            searchId: String?
    ) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["entrance_page_id"] = selectParam.entrancePageId
        params["caller_id"] = selectParam.callerId
        params["searchid"] = searchId
        params["page_id"] = PAGE_ID
        // Same location_type mapping as in trackQueryInput: addressType 2 gives 0, and any other
        // value, such as 1 or 3, gives 1.
        params["location_type"] = if (selectParam.addressType == 2) 0 else 1
        Omega.trackEvent("didisix_destconfirm_toclear_ck", params)
    }

    private const val EVENT_PAGE_NPKG_SWITCH_SW = "didisix_destconfirm_sw"

    fun trackSwitch(selectParam: PoiSelectParam<*, *>?) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["entrance_page_id"] = selectParam.entrancePageId
        params["caller_id"] = selectParam.callerId
        params["page_id"] = PAGE_ID
        Omega.trackEvent(EVENT_PAGE_NPKG_SWITCH_SW, params)
    }

    /**
     * Sends the event with an empty parameter map, because the popup events have no context to
     * report.
     */
    fun trackHalfwayLeadPopupShow() {
        val params: MutableMap<String, Any?> = HashMap()
        Omega.trackEvent("wyc_sug_halfway_leadpopup_sw", params)
    }

    fun trackHalfwayLeadPopupClose() {
        val params: MutableMap<String, Any?> = HashMap()
        Omega.trackEvent("wyc_sug_halfway_leadpopupclose_ck", params)
    }

    /**
     * Builds halfway_list by writing "position,displayname,lat,lng;" for each waypoint that has
     * both an rpcPoi and a base_info. A null list gives an empty string, but the event is still
     * sent.
     */
    fun trackHalfwayFinish(wayPoints: ArrayList<WayPointDataPair>?) {
        val stringBuffer = StringBuffer()
        if (wayPoints != null) {
            // The position written is i + 1 in the full list, so skipped entries leave gaps. For
            // three waypoints where the second has no rpcPoi, the result is
            // "1,A,latA,lngA;3,C,latC,lngC;".
            for (i in wayPoints.indices) {
                // The !! operators on the next lines depend on this check. Each access reads the
                // list element again instead of holding a local variable.
                if (wayPoints[i].rpcPoi != null && wayPoints[i].rpcPoi!!.base_info != null) {
                    stringBuffer.append(i + 1)
                    stringBuffer.append(",")
                    // StringBuffer writes a null display name as the text null, so a point without
                    // a name still keeps its four fields.
                    stringBuffer.append(wayPoints[i].rpcPoi!!.base_info.displayname)
                    stringBuffer.append(",")
                    stringBuffer.append(wayPoints[i].rpcPoi!!.base_info.lat)
                    stringBuffer.append(",")
                    stringBuffer.append(wayPoints[i].rpcPoi!!.base_info.lng)
                    stringBuffer.append(";")
                }
            }
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["halfway_list"] = stringBuffer.toString()
        Omega.trackEvent("wyc_sug_halfway_finish_ck", params)
    }

    private const val EVENTID_PAGE_NPKG_QUERY_CITY_CK = "didisix_destconfirm_toqrycity_ck"

    fun trackQueryCity(selectParam: PoiSelectParam<*, *>?, query: String?) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["entrance_page_id"] = selectParam.entrancePageId
        params["caller_id"] = selectParam.callerId
        // A null query becomes an empty string, unlike trackQueryInput, which takes a non-null
        // query and sends it as given.
        params["query"] = query ?: ""
        params["page_id"] = PAGE_ID
        params["location_type"] = if (selectParam.addressType == 2) 0 else 1
        Omega.trackEvent(EVENTID_PAGE_NPKG_QUERY_CITY_CK, params)
    }

    fun trackHalfwayEntrance() {
        // A new empty map is passed inline, which has the same effect as the empty maps in the
        // popup methods.
        Omega.trackEvent("wyc_sug_halfway_entrance_ck", HashMap())
    }

    /**
     * 点击上拉推荐地址
     *
     * @param selectParam 请求
     * @param poiPosition 位置
     * @param stayTime    停留时间
     * @param addressInfo 地点
     */
    fun trackRecommendClick(selectParam: PoiSelectParam<*, *>?,
                            poiPosition: Int, stayTime: Long, addressInfo: RpcPoi?) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["entrance_page_id"] = selectParam.entrancePageId
        params["caller_id"] = selectParam.callerId
        // POI fields need both a non-null base_info and isValid. The drop-off confirm flag needs
        // only base_info and extend_info, so an invalid POI can still report is_dropoff_confirm.
        if (addressInfo != null && addressInfo.base_info != null) {
            if (addressInfo.isValid) {
                params["display_name"] = addressInfo.base_info.displayname
                params["display_address"] = addressInfo.base_info.address
                params["poi_id"] = addressInfo.base_info.poi_id
                params["poi_lat"] = addressInfo.base_info.lat
                params["poi_lng"] = addressInfo.base_info.lng
                params["searchid"] = addressInfo.searchId // 检索ID
                // Only the first tag's name is sent. An empty or null tag list leaves tag_name
                // out.
                if (!CollectionUtils.isEmpty(addressInfo.base_info.poi_tag)) {
                    params["tag_name"] = addressInfo.base_info.poi_tag[0].name
                }
            }
            if (addressInfo.extend_info != null) {// 下单二次确认弹窗展示标志
                params["is_dropoff_confirm"] = addressInfo.extend_info.enableEnterConfirmDropOffPage
            }
        }
        params["rank"] = poiPosition
        params["choose_time"] = stayTime
        // The recommend list reports the fixed srctag SRC_TAG_RECOVER_ADDRESS, which is declared
        // further down in the object, while the suggestion list reports "autocomplete".
        params["srctag"] = SRC_TAG_RECOVER_ADDRESS
        params["page_id"] = PAGE_ID
        params["location_type"] = if (selectParam.addressType == 2) 0 else 1
        Omega.trackEvent("didisix_destconfirm_torecomlst_ck", params)
    }

    /**
     * 地图返回
     */
    fun trackMapBack(selectParam: PoiSelectParam<*, *>?) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["caller_id"] = selectParam.callerId
        // This event uses its own page_id literal instead of PAGE_ID.
        params["page_id"] = "indvdestination"
        params["entrance_page_id"] = selectParam.entrancePageId
        Omega.trackEvent("map_destconfirm_back_ck", params)
    }

    fun trackQuit(selectParam: PoiSelectParam<*, *>?,
                  startAddressInfo: RpcPoi?, endAddressInfo: RpcPoi?) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["entrance_page_id"] = selectParam.entrancePageId
        params["caller_id"] = selectParam.callerId
        // Start and end coordinates are each added only for a non-null, valid POI. A missing
        // endpoint omits its two keys, and the other endpoint is still reported.
        if (startAddressInfo != null) {
            if (startAddressInfo.isValid) {
                params["from_lat"] = startAddressInfo.base_info.lat
                params["from_lng"] = startAddressInfo.base_info.lng
            }
        }
        if (endAddressInfo != null) {
            if (endAddressInfo.isValid) {
                params["to_lat"] = endAddressInfo.base_info.lat
                params["to_lng"] = endAddressInfo.base_info.lng
            }
        }
        // The query comes from selectParam itself, because this method takes no query argument.
        params["query"] = selectParam.query
        params["page_id"] = PAGE_ID
        Omega.trackEvent("didisix_destconfirm_quit", params)
    }

    private const val EVENTID_PAGE_NPKG_HMADDR_CK = "didisix_destconfirm_tohmaddr_ck"

    /**
     * 家地址卡片点击
     *
     * @param selectParam 数据
     * @param commonPoi   收货人地址
     */
    fun trackHomeAddressClick(selectParam: PoiSelectParam<*, *>?,
                              commonPoi: RpcCommonPoi?) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["entrance_page_id"] = selectParam.entrancePageId
        params["caller_id"] = selectParam.callerId
        // display_name is always the literal "home" rather than a name from commonPoi. commonPoi's
        // longitude and latitude are mapped to poi_lng and poi_lat.
        params["display_name"] = "home" // 固定值
        if (commonPoi != null) {
            params["display_address"] = commonPoi.address
            params["poi_id"] = commonPoi.poi_id
            params["poi_lng"] = commonPoi.longitude
            params["poi_lat"] = commonPoi.latitude
        }
        params["page_id"] = PAGE_ID
        Omega.trackEvent(EVENTID_PAGE_NPKG_HMADDR_CK, params)
    }

    fun trackDropoffPickSwitch(selectParam: PoiSelectParam<*, *>?,
                               markerTag: String) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        // passenger_id is added only when the user-info callback is present. This event carries no
        // entrance_page_id or caller_id.
        if (selectParam.getUserInfoCallback != null) {
            params["passenger_id"] = selectParam.getUserInfoCallback.uid
        }
        params["page_id"] = PAGE_ID
        // markerTag is sent unchanged as content.
        params["content"] = markerTag
        Omega.trackEvent("map_didisix_dropoff_confirm_bottom_pickdest_sw", params)
    }

    private const val SRC_TAG_RECOVER_ADDRESS = "ud_recent"

    /**
     * 推荐列表地址点击
     *
     * @param selectParam  数据
     * @param poiPosition  位置
     * @param poiSubPoiPos 位置子位置
     * @param stayTime     停留时间
     * @param query        query
     * @param addressInfo  地点
     */
    fun trackSuggestionClick(selectParam: PoiSelectParam<*, *>?,
                             poiPosition: Int, poiSubPoiPos: Int, stayTime: Long,
                             query: String?, addressInfo: RpcPoi?) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["entrance_page_id"] = selectParam.entrancePageId
        params["caller_id"] = selectParam.callerId
        // Unlike trackRecommendClick, there is no base_info check here, so the extend_info flag
        // can be sent even when base_info is null. The POI fields still depend on isValid.
        if (addressInfo != null) {
            if (addressInfo.isValid) {
                params["display_name"] = addressInfo.base_info.displayname
                params["display_address"] = addressInfo.base_info.address
                params["poi_id"] = addressInfo.base_info.poi_id
                params["poi_lat"] = addressInfo.base_info.lat
                params["poi_lng"] = addressInfo.base_info.lng
                params["searchid"] = addressInfo.searchId // 检索ID
                if (!CollectionUtils.isEmpty(addressInfo.base_info.poi_tag)) {
                    params["tag_name"] = addressInfo.base_info.poi_tag[0].name
                }
            }
            if (addressInfo.extend_info != null) {// 下单二次确认弹窗展示标志
                params["is_dropoff_confirm"] = addressInfo.extend_info.enableEnterConfirmDropOffPage
            }
        }
        // TextUtils.isEmpty treats both null and "" as empty, so the key always holds a string: ""
        // for either case, otherwise the query itself.
        params["query"] = if (TextUtils.isEmpty(query)) "" else query
        params["rank"] = poiPosition
        // rank_sub carries the position inside a sub-list, alongside rank for the outer position.
        // Both are sent as the caller passes them, with no range check.
        params["rank_sub"] = poiSubPoiPos
        params["srctag"] = "autocomplete"
        params["choose_time"] = stayTime
        params["page_id"] = PAGE_ID
        params["location_type"] = if (selectParam.addressType == 2) 0 else 1
        Omega.trackEvent("didisix_destconfirm_tosuglst_ck", params)
    }

    /**
     * 切换城市
     *
     * @param selectParam 数据参数
     */
    fun trackSwitchCity(selectParam: PoiSelectParam<*, *>?,
                        cityInfoEntity: RpcCity?) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["entrance_page_id"] = selectParam.entrancePageId
        params["caller_id"] = selectParam.callerId
        // City id and name are sent only when cityInfoEntity is non-null. Otherwise the event
        // reports only the page and caller fields.
        if (cityInfoEntity != null) {
            params["city_id"] = cityInfoEntity.cityId
            params["city_name"] = cityInfoEntity.name
        }
        params["page_id"] = PAGE_ID
        Omega.trackEvent("didisix_destconfirm_toswtcity_ck", params)
    }

    private const val EVENTID_PAGE_NPKG_WKADDR_CK = "didisix_destconfirm_towkaddr_ck"

    /**
     * 公司地址卡片点击
     *
     * @param selectParam 数据
     * @param commonPoi   收货人公司地址
     */
    fun trackCompanyAddressClick(selectParam: PoiSelectParam<*, *>?,
                                 commonPoi: RpcCommonPoi?) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["entrance_page_id"] = selectParam.entrancePageId
        params["caller_id"] = selectParam.callerId
        // Mirrors trackHomeAddressClick, but with the fixed name "company" and its own event id.
        params["display_name"] = "company" // 固定值
        if (commonPoi != null) {
            params["display_address"] = commonPoi.address
            params["poi_id"] = commonPoi.poi_id
            params["poi_lng"] = commonPoi.longitude
            params["poi_lat"] = commonPoi.latitude
        }
        params["page_id"] = PAGE_ID
        Omega.trackEvent(EVENTID_PAGE_NPKG_WKADDR_CK, params)
    }

    /**
     * Sends the same parameters as trackDropoffPickSwitch under the click event id instead of the
     * show event id.
     */
    fun trackPickDestClick(selectParam: PoiSelectParam<*, *>?,
                           markerTag: String) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        if (selectParam.getUserInfoCallback != null) {
            params["passenger_id"] = selectParam.getUserInfoCallback.uid
        }
        params["page_id"] = PAGE_ID
        params["content"] = markerTag
        Omega.trackEvent("map_didisix_dropoff_confirm_bottom_pickdest_ck", params)
    }

    /**
     * 地图大头针点击
     */
    fun trackMapIconClick(selectParam: PoiSelectParam<*, *>?) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        // Same passenger_id rule as the pick-dest events: the key is left out when
        // getUserInfoCallback is null.
        if (selectParam.getUserInfoCallback != null) {
            params["passenger_id"] = selectParam.getUserInfoCallback.uid
        }
        params["page_id"] = PAGE_ID
        Omega.trackEvent("map_didisix_destconfirm_icon_ck", params)
    }

    /**
     * 地图大头针展示
     */
    fun trackIconSwitch(selectParam: PoiSelectParam<*, *>?) {
        if (selectParam == null) {
            return
        }
        // selectParam only decides whether the event is sent; none of its fields are read.
        val params: MutableMap<String, Any?> = HashMap()
        params["page_id"] = PAGE_ID
        Omega.trackEvent("map_didisix_destconfirm_icon_sw", params)
    }

    /**
     * 城市列表选择
     *
     * @param selectParam 数据参数
     * @param cityName    城市名称
     */
    fun trackCityListClick(selectParam: PoiSelectParam<*, *>?,
                           cityName: String, query: String?) {
        if (selectParam == null) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["entrance_page_id"] = selectParam.entrancePageId
        params["caller_id"] = selectParam.callerId
        // The chosen city name is reported as display_name. A null query becomes "", as in
        // trackQueryCity.
        params["display_name"] = cityName
        params["query"] = query ?: ""
        params["page_id"] = PAGE_ID
        Omega.trackEvent("didisix_destconfirm_tolistcity_ck", params)
    }
}
