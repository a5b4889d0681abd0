/*
 * Reports the outcome of a dialing attempt to the server: reportCallStatus queues a task on
 * Schedulers that builds a "dUploadCallStatus" request against the current RequestEnv base URL,
 * carrying the order id, phone id, phone type and status, and sends it through NetRequestManager
 * with the caller's callback.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.Schedulers
import annotations.PublicApi

class CallStatusApi {

    companion object {

        /**
         * 向服务器发送拨打结果
         *
         * 当收到拨打通知后，通过此接口告知服务器拨打结果
         */
        @JvmStatic
        @PublicApi
        fun reportCallStatus(
            phoneId: String?,
            phoneType: Int?,
            status: Int?,
            oid: String?,
            callback: NetRequestCallback<BaseNetResponse>?
        ) {
            // The request is built and sent inside the submitted task, so this method returns
            // before any network work starts; nullable arguments are passed to addParam as they
            // are, and a null callback is allowed.
            Schedulers.submit {
                val param = NetParam.Builder()
                    .setBaseUrl(RequestEnv.getInstance().baseUrl)
                    .setName("dUploadCallStatus")
                    .addParam("oid", oid)
                    .addParam("phone_id", phoneId)
                    .addParam("phone_type", phoneType)
                    .addParam("status", status)

                NetRequestManager.getInstance().sendRequest(param.build(), callback)
            }
        }

    }
}
