/*
 * Sends the requests behind a set of named endpoints and hands each response to a
 * NetRequestCallback. queryStriveStatus and createInvite build their NetParam inline and return
 * whatever NetRequestManager.execute returns. Each suspend function moves to Dispatchers.IO and
 * calls a private helper that pairs an endpoint name with a parameter map. The helper hands both
 * to send, which adds the login common params, drops null-valued entries and executes the request.
 * The suspend path discards execute's return value, so its callers receive results only through
 * the callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.business.core.sfc.home.util.invite.InviteOrder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.TextUtil
import annotations.PublicApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SFCHomeBiz {

    /**
     * 查询争抢状态
     */
    @JvmStatic
    @PublicApi
    fun queryStriveStatus(inviteOrder: InviteOrder, callback: NetRequestCallback<String>): Any? {
        // Unlike every other request here, this one adds RequestEnv's commonParams rather than
        // needLoginParams.
        val param = NetParam.Builder()
            .url("dQueryStriveStatus/index")
            .addCommonParams(RequestEnv.getInstance().commonParams)
            .addParam("oid", inviteOrder.oid)
            .addParam("push_token", inviteOrder.pushToken)
            .build()
        return NetRequestManager.getInstance().execute(param, callback)
    }

    /**
     * 创建邀请
     */
    @JvmStatic
    @PublicApi
    fun createInvite(inviteOrder: InviteOrder, callback: NetRequestCallback<String>): Any? {
        // lat, lng and city_id are read from LocationApi when the call is made, so they reflect
        // the latest known location at that moment.
        val builder = NetParam.Builder()
            .url("dCreateInvite")
            .addCommonParams(RequestEnv.getInstance().needLoginParams)
            .addParam("lat", LocationApi.getInstance().lat)
            .addParam("lng", LocationApi.getInstance().lng)
            .addParam("city_id", LocationApi.getInstance().cityId)
            .addParam("oid", inviteOrder.oid)

        // Optional fields are added only when present. Strings are skipped when TextUtil reports
        // them empty, so an empty travelId is not sent at all.
        if (!TextUtil.isEmpty(inviteOrder.reportOper)) {
            builder.addParam("report_oper", inviteOrder.reportOper)
        }
        if (!TextUtil.isEmpty(inviteOrder.travelId)) {
            builder.addParam("travel_id", inviteOrder.travelId)
        }
        // startTime and seatCount are only null-checked, so a value of 0 is still sent.
        if (null != inviteOrder.startTime) {
            builder.addParam("start_time", inviteOrder.startTime)
        }
        if (null != inviteOrder.seatCount) {
            builder.addParam("seat_count", inviteOrder.seatCount)
        }
        if (!TextUtil.isEmpty(inviteOrder.gvid)) {
            builder.addParam("gvid", inviteOrder.gvid)
        }
        // recall_ticket is sent with the same value as push_token
        if (!TextUtil.isEmpty(inviteOrder.pushToken)) {
            builder.addParam("recall_ticket", inviteOrder.pushToken)
        }

        // The returned value is passed back unchanged, letting Java callers (via @JvmStatic) keep
        // or ignore whatever handle execute produces.
        return NetRequestManager.getInstance().execute(builder.build(), callback)
    }

    /**
     * 顺风车首页
     */
    suspend fun getSfcIndex(callback: NetRequestCallback<SFCIndexResponse>) {
        // Calling send on Dispatchers.IO keeps request building and execute off the caller's
        // dispatcher. The function resumes on the caller's context once send returns.
        withContext(Dispatchers.IO) {
            getSfcIndex2(callback)
        }
    }

    /**
     * 校验争抢抢单
     */
    suspend fun checkStriveOrder(
        oid: String,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // Like the other suspend wrappers, this one returns Unit, so the outcome reaches the
        // caller only through the callback.
        withContext(Dispatchers.IO) {
            checkStriveOrder2(oid, callback)
        }
    }

    /**
     * 发布行程
     */
    suspend fun publishTravel(
        params: Map<String, Any?>,
        callback: NetRequestCallback<SFCPublishTravelResponse>
    ) {
        // The caller's map is passed through as is; any entries whose value is null are removed
        // later by send.
        withContext(Dispatchers.IO) {
            publishTravel2(params, callback)
        }
    }

    /**
     * 订单列表页
     */
    suspend fun getSfcOrderList(
        params: Map<String, Any?>,
        callback: NetRequestCallback<SFCOrderResponse>
    ) {
        withContext(Dispatchers.IO) {
            getSfcOrderList2(params, callback)
        }
    }

    /**
     * 业务订单列表
     */
    suspend fun getBusinessOrderList(
        params: Map<String, Any?>,
        callback: NetRequestCallback<SFCOrderResponse>
    ) {
        withContext(Dispatchers.IO) {
            getBusinessOrderList2(params, callback)
        }
    }

    /**
     * 目的地车县信息
     */
    suspend fun getDestCountyInfo(
        targetCityId: Int,
        callback: NetRequestCallback<SFCDestCountyResponse>
    ) {
        withContext(Dispatchers.IO) {
            getDestCountyInfo2(targetCityId, callback)
        }
    }

    /**
     * 顺风车行程列表
     */
    suspend fun getTravelList(callback: NetRequestCallback<SFCTravelResponse>) {
        withContext(Dispatchers.IO) {
            getTravelList2(callback)
        }
    }

    /**
     * 顺风车活动列表
     */
    suspend fun getSfcIndexActs(callback: NetRequestCallback<SFCActResponse>) {
        withContext(Dispatchers.IO) {
            getSfcIndexActs2(callback)
        }
    }

    /**
     * 时间选择器
     */
    suspend fun getSfcTimePicker(
        oid: String,
        callback: NetRequestCallback<SFCTimePickerResponse>
    ) {
        withContext(Dispatchers.IO) {
            getSfcTimePicker2(oid, callback)
        }
    }

    /**
     * 业务线域配置
     */
    suspend fun getBusinessArea(
        params: Map<String, Any?>,
        callback: NetRequestCallback<SFCBusinessAreaResponse>
    ) {
        withContext(Dispatchers.IO) {
            getBusinessArea2(params, callback)
        }
    }

    /**
     * 查询行程状态
     */
    suspend fun checkTravelStatus(
        travelId: String,
        callback: NetRequestCallback<CheckTravelStatusResponse>
    ) {
        withContext(Dispatchers.IO) {
            checkTravelStatus2(travelId, callback)
        }
    }

    /**
     * Every suspend function reaches the network only through this method. To change headers or
     * common params for all of them, edit it here.
     */
    private fun send(api: String, params: Map<String, Any?>, callback: NetRequestCallback<*>): Any? {
        // Built the way createInvite builds its request: the login params, then the request's own.
        val builder = NetParam.Builder()
            .url(api)
            .addCommonParams(RequestEnv.getInstance().needLoginParams)
            .addParams(params.filterValues { it != null })
        // filterValues builds a new map without null values. For example, mapOf("oid" to "1",
        // "gvid" to null) results in only oid being added.
        return NetRequestManager.getInstance().execute(builder.build(), callback)
    }

    /**
     * cityId is read at request time. If it is null, send drops the city_id key instead of sending
     * it empty.
     */
    private fun getSfcIndex2(callback: NetRequestCallback<SFCIndexResponse>) =
        send("dSfcIndex", mapOf("city_id" to LocationApi.getInstance().cityId), callback)

    private fun checkStriveOrder2(oid: String, callback: NetRequestCallback<BaseNetResponse>) =
        send("dCheckStriveOrder", mapOf("oid" to oid), callback)

    private fun publishTravel2(params: Map<String, Any?>, callback: NetRequestCallback<SFCPublishTravelResponse>) =
        send("dPublishTravel", params, callback)

    private fun getSfcOrderList2(params: Map<String, Any?>, callback: NetRequestCallback<SFCOrderResponse>) =
        send("dSfcOrderList", params, callback)

    private fun getBusinessOrderList2(params: Map<String, Any?>, callback: NetRequestCallback<SFCOrderResponse>) =
        send("dBusinessOrderList", params, callback)

    /**
     * targetCityId is a non-null Int, so target_city_id is always sent, including when it is 0.
     */
    private fun getDestCountyInfo2(targetCityId: Int, callback: NetRequestCallback<SFCDestCountyResponse>) =
        send("dDestCountyInfo", mapOf("target_city_id" to targetCityId), callback)

    /**
     * An empty map means this request carries only the login common params.
     */
    private fun getTravelList2(callback: NetRequestCallback<SFCTravelResponse>) =
        send("dTravelList", emptyMap(), callback)

    /**
     * This sends the same city_id parameter as getSfcIndex2 but to a different endpoint.
     */
    private fun getSfcIndexActs2(callback: NetRequestCallback<SFCActResponse>) =
        send("dSfcIndexActs", mapOf("city_id" to LocationApi.getInstance().cityId), callback)

    private fun getSfcTimePicker2(oid: String, callback: NetRequestCallback<SFCTimePickerResponse>) =
        send("dSfcTimePicker", mapOf("oid" to oid), callback)

    private fun getBusinessArea2(params: Map<String, Any?>, callback: NetRequestCallback<SFCBusinessAreaResponse>) =
        send("dBusinessArea", params, callback)

    /**
     * travelId is non-null here, so travel_id is always present, unlike in createInvite, where it
     * is optional.
     */
    private fun checkTravelStatus2(travelId: String, callback: NetRequestCallback<CheckTravelStatusResponse>) =
        send("dCheckTravelStatus", mapOf("travel_id" to travelId), callback)
}
