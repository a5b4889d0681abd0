/*
 * Wraps five travel-related backend calls, each sent as a POST through the shared
 * NetRequestManager. Every method follows the same path: start a NetParam builder with common
 * parameters taken from the current RequestEnv token, set an endpoint name and the MAIN thread
 * type, add the call's own parameters, then hand the built request and the caller's callback to
 * sendRequest. The class holds no fields, so the methods need no particular call order. Token,
 * location and microphone state are read from singletons at the moment each method runs.
 */
package app.sfc.travel

import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.util.ThreadType

/**
 * 行程相关的网络请求封装。
 */
class SfcTravelRequests {

    /**
     * Starts a trip, sending the confirm flag exactly as given, plus the microphone state, current
     * coordinates and city id.
     */
    fun beginTravel(
        travelId: String?,
        confirmTravelFlag: Int,
        callback: NetRequestCallback<SFCBeginTravelResponse>?
    ): Any? {
        // The builder reads location and mic state when this line runs, so the request carries
        // where the driver was at call time, not when the response arrives.
        val pm = NetParam.Builder()
            .setCommonParams(RequestEnv.getInstance().token)
            .setUrl("dBeginTravel")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam(
                "mic_status",
                if (AudioRecordService.getInstance().isMicEnabled) 1 else 0
            )
            .addParam("confirm_travel", confirmTravelFlag)
            .addParam("lat", LocationApi.getInstance().lat)
            .addParam("lng", LocationApi.getInstance().lng)
            .addParam("city_id", LocationApi.getInstance().cityId)
            .build()
        // Whatever sendRequest returns is passed back untyped; the response itself reaches the
        // caller only through the callback.
        return NetRequestManager.getInstance().sendRequest(pm, callback)
    }

    /**
     * Sends the trip id with coordinates only, without the city id that beginTravel and
     * fetchInviteDetail include.
     */
    fun queryRoute(
        travelId: String?,
        callback: NetRequestCallback<SFCQueryRouteResponse>?
    ): Any? {
        val pm = NetParam.Builder()
            .setCommonParams(RequestEnv.getInstance().token)
            .setUrl("dQueryRoute")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("lat", LocationApi.getInstance().lat)
            .addParam("lng", LocationApi.getInstance().lng)
            .build()
        return NetRequestManager.getInstance().sendRequest(pm, callback)
    }

    /**
     * Uses the same response type as getTravelDetail but adds the recall ticket, coordinates and
     * city id.
     */
    fun fetchInviteDetail(
        travelId: String?,
        oid: String?,
        recallTicket: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        val pm = NetParam.Builder()
            .setCommonParams(RequestEnv.getInstance().token)
            .setUrl("dInviteDetail")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("recall_ticket", recallTicket)
            .addParam("lat", LocationApi.getInstance().lat)
            .addParam("lng", LocationApi.getInstance().lng)
            .addParam("city_id", LocationApi.getInstance().cityId)
            .build()
        return NetRequestManager.getInstance().sendRequest(pm, callback)
    }

    /**
     * Carries only the trip and order ids, with no location fields.
     */
    fun getTravelDetail(
        travelId: String?,
        oid: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        val pm = NetParam.Builder()
            .setCommonParams(RequestEnv.getInstance().token)
            .setUrl("dGetTravelDetail")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .build()
        return NetRequestManager.getInstance().sendRequest(pm, callback)
    }

    /**
     * The change type string is forwarded unchanged, and the reply is parsed as
     * SFCChangeRouteResponse.
     */
    fun changeRoutePlanning(
        travelId: String?,
        oid: String?,
        chType: String?,
        callback: NetRequestCallback<SFCChangeRouteResponse>?
    ): Any? {
        val pm = NetParam.Builder()
            .setCommonParams(RequestEnv.getInstance().token)
            .setUrl("dChangeRoutePlanning")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("ch_type", chType)
            .build()
        return NetRequestManager.getInstance().sendRequest(pm, callback)
    }
}
