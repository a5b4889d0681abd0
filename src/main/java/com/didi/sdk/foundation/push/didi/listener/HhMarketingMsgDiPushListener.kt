/*
 * Handles the second brand's marketing pushes. parsePayload unwraps the BinaryMsg and parses its
 * payload as JSON. handleMsg then passes the JSONObject to onPushData, which subclasses override
 * to act on it.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsDiPushListener
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Wire
import org.json.JSONObject

/**
 * Marketing messages of the second brand: the BinaryMsg payload is JSON text, handed on as a
 * JSONObject.
 */
open class HhMarketingMsgDiPushListener : AbsDiPushListener<JSONObject>() {

    override fun getPushMessageType(): PushMessageType = PushMessageType.kPushMessageTypeMarketingMsgReq

    override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeHhMarketingMessageReq

    override fun getPayloadClass(): Class<JSONObject> = JSONObject::class.java

    override fun parsePayload(data: ByteArray): JSONObject? {
        // A BinaryMsg without a payload yields null. Text that is not a JSON object makes the
        // JSONObject constructor throw JSONException.
        val payload = wire.parseFrom(data, BinaryMsg::class.java).payload ?: return null
        return JSONObject(payload.utf8())
    }

    final override fun handleMsg(wire: Wire, msg: JSONObject) {
        onPushData(msg)
    }

    /**
     * Does nothing by default.
     */
    open fun onPushData(data: JSONObject?) {
    }
}
