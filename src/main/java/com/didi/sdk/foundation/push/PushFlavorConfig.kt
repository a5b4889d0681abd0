/*
 * Requests a push ticket from the passport service and fills push request parameters.
 * addPushOnKickOffError needs an available push connection, sends appid and ticket as a JSON query
 * parameter, and reports to the callback. Error 50000 triggers one more request, tracked by the
 * shared counter mRetry. sign and appendPushParams fill a caller's map in place with the app id,
 * the ticket and the connection's extra parameters.
 */
package com.didi.sdk.foundation.push

import annotation.PublicApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson
import app.push2.PushServiceProxy

internal class PushFlavorConfig {
    companion object {
        // 最大重试次数
        private const val MAX_RETRY = 1

        // 需要重试的错误码
        private const val ERROR_INTERNAL = 50000

        // 已重试次数
        private var mRetry = 0

        /**
         * 请求PushTicket接口，当错误为50000重试一次
         */
        @JvmStatic
        @PublicApi
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            val connectionState = PushServiceProxy.getInstance().connectionState
            if (connectionState == null || !connectionState.available) {
                // A retry also passes through this check, so a retried request can end in
                // onError(-1) if the connection is no longer available.
                callback?.onError(-1)
                return
            }
            // Each call starts a fresh count, so a caller's first request may be retried once.
            mRetry = 0
            NetRequestManager.getInstance()
                .sendRequest(
                    NetParam.Builder()
                        .setUrl(NetRequestManager.resolveHost(SpiDepsApi.host))
                        .appendPath("/passport/login/v5/pushTicket")
                        .addParam(
                            "q", Gson().toJson(
                                mapOf(
                                    "appid" to SpiDepsApi.appId,
                                    "ticket" to SpiDepsApi.ticket
                                )
                            )
                        )
                        .build(),
                    object : NetRequestCallback<BaseNetResponse> {
                        override fun onReceiveResponse(
                            id: String?,
                            value: BaseNetResponse
                        ) {
                            // With a null callback the response is ignored entirely, including the
                            // 50000 retry.
                            callback?.let {
                                when (value.errno) {
                                    0 -> it.onSuccess()
                                    ERROR_INTERNAL -> run {
                                        if (mRetry < MAX_RETRY) {
                                            mRetry++
                                            val retried = mRetry
                                            addPushOnKickOffError(it)
                                            // 重试请求会把计数清零，这里恢复已重试次数
                                            mRetry = retried
                                        } else {
                                            it.onError(value.errno)
                                        }
                                    }
                                    else -> it.onError(value.errno)
                                }
                            }
                        }

                        // Transport failures report -1, the same code as a missing connection.
                        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                            callback?.onError(-1)
                        }
                    }
                )
        }

        /**
         * Asks for a new push ticket: the same request as addPushOnKickOffError.
         */
        @JvmStatic
        fun requestPushTicket(callback: PushConnStateListener.Callback?) = addPushOnKickOffError(callback)

        /**
         * Signs the parameters of a push-module request: the connection's extra parameters, the
         * app id and the login ticket are added.
         */
        @JvmStatic
        fun sign(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            map["appid"] = SpiDepsApi.appId
            map["ticket"] = SpiDepsApi.ticket
            // Extras are merged after these keys, so an extra named appid or ticket replaces the
            // values just set.
            return appendPushParams(map)
        }

        /**
         * 拼接长连状态中的附加参数
         */
        @JvmStatic
        @PublicApi
        fun appendPushParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            // A null link anywhere in the chain, or an empty params map, leaves map unchanged; the
            // same map instance is returned for chaining.
            PushServiceProxy.getInstance().connectionState?.extra?.params?.let {
                if (it.isNotEmpty()) {
                    map.putAll(it)
                }
            }
            return map
        }
    }
}
