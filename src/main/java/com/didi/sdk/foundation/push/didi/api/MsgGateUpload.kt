/*
 * Reports delivery of app push messages. It listens for push frames of the app-push-message type
 * and decodes their bytes as a PushMsg with a shared, lazily created Wire instance. For each
 * message carrying a p_id, it sends a signed GET request to the monitoring path. generateKey is
 * built from the same message type that onReceive checks.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.squareup.wire.Wire
import spi.ServiceProvider

/**
 * 消息送达上报
 */
@ServiceProvider(PushReceiveListener::class)
class MsgGateUpload :
    PushReceiveListener<ByteArrayPushResponse>,
    PushKey {

    companion object {
        private val sWire by lazy {
            Wire()
        }
        /**
         * Sent as the "state" parameter of every arrival report.
         */
        private const val MSG_ARRIVED_PASS = 3
    }

    /**
     * Sends a GET to the base URL's host, with p_id, the fixed state and the current push token
     * passed through PushFlavorConfig.sign. No callback is given, so the result is not observed.
     */
    private fun reportMsgArrived(pid: String) {
        NetRequestManager.getInstance().send(
            NetParam.Builder()
                .setRequestType(NetRequestType.GET)
                .setHost(NetRequestManager.getHost(SpiDepsApi.getBaseUrl()))
                .setPath("/server/msgmonitor/update")
                .addParams(
                    PushFlavorConfig.sign(
                        mutableMapOf(
                            "p_id" to pid,
                            "state" to MSG_ARRIVED_PASS,
                            "token" to PushClient.getClient().option.token
                        )
                    )
                )
                .build(),
            null
        )
    }

    override fun onReceive(response: ByteArrayPushResponse) {
        if (response.msgType == MsgType.kMsgTypeAppPushMessageReq.value) {
            try {
                // Any decode failure becomes null, so a malformed payload skips the report instead
                // of throwing out of the listener.
                sWire.parseFrom(response.originData, PushMsg::class.java)
            } catch (ex: Throwable) {
                null
            }?.takeIf { it.p_id != null }?.apply {
                reportMsgArrived(p_id.toString())
            }
        }
    }

    override fun generateKey(): Long {
        return PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }
}
