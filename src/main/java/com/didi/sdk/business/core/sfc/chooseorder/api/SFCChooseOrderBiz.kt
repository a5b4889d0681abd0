/*
 * Both requests go through one helper that names the API, adds the logged-in common parameters and
 * the trip's travel_id, and hands the built request with its callback to the shared
 * NetRequestManager.
 */
package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/** The hitch-ride choose-order page's requests, built the way SFCHomeBiz builds its own. */
object SFCChooseOrderBiz {

    fun getChooseOrderPage(travelId: String, callback: NetRequestCallback<SFCChooseOrderResponse>) =
        send("dChooseOrderPage", travelId, callback)

    fun getPreCancelTravelInfo(travelId: String, callback: NetRequestCallback<BaseNetResponse>) =
        send("dPreCancelTravelInfo", travelId, callback)

    private fun send(api: String, travelId: String, callback: NetRequestCallback<*>): Any? {
        val param = NetParam.Builder()
            .url(api)
            .addCommonParams(RequestEnv.getInstance().needLoginParams)
            .addParam("travel_id", travelId)
            .build()
        // Returns whatever execute returns, and the public functions pass it straight through.
        return NetRequestManager.getInstance().execute(param, callback)
    }
}
