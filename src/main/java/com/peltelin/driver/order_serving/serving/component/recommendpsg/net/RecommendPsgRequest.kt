/*
 * Issues the network calls for the recommended-passenger card. One POSTs the order, a remark and
 * the current location under dRecommendCard. The other reports a not-interested click through
 * HomeApiRequest.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.net

import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.core.home.api.HomeApiRequest
import com.didi.sdk.business.core.home.api.HomeClickEnum
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.util.ThreadType
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse

class RecommendPsgRequest {
    fun requestRecommendCard(
        orderId: String?,
        remark: String?,
        callback: NetRequestCallback<RecommendPsgResponse>?
    ): Any? {
        // need_content is always 1. Lat and lng are read once, when this is called, and the
        // request asks for ThreadType.MAIN.
        val param: NetParam = NetParam.Builder()
            .setUrl(RequestEnv.getInstance().getBaseUrl())
            .setName("dRecommendCard")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("need_content", 1)
            .addParam("remark", remark)
            .addParam("lat", LocationApi.getInstance().getLat())
            .addParam("lng", LocationApi.getInstance().getLng())
            .build()

        // Whatever send returns is passed back unchanged as Any?, while the parsed response goes
        // to the callback.
        return NetRequestManager.getInstance().send(param, callback)
    }

    /**
     * 点击不感兴趣按钮上报
     */
    fun reportUninterest(callback: NetRequestCallback<BaseNetResponse>?) {
        // The remark sent is the enum's fixed value, with no order id or location attached.
        HomeApiRequest.request(
            mapOf("remark" to HomeClickEnum.DRIVER_RECOMMEND_PASSENGER_UNINTEREST.getValue()),
            callback
        )
    }
}
