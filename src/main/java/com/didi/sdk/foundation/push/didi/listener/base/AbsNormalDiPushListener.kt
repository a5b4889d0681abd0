/*
 * Decodes push bytes with Wire into payloadClass.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message

abstract class AbsNormalDiPushListener<PayloadMsgType : Message> : AbsDiPushListener<PayloadMsgType>() {
    final override fun parsePayload(data: ByteArray): PayloadMsgType? {
        // For kMsgTypeCdntSvrDownReq the bytes are the payload itself. Any other type arrives
        // wrapped in a BinaryMsg whose payload field holds the message.
        return if (getMsgType() == MsgType.kMsgTypeCdntSvrDownReq.value) {
            wire.parseFrom(data, payloadClass) as PayloadMsgType
        } else {
            val binaryMsg = wire.parseFrom(data, BinaryMsg::class.java)
            wire.parseFrom(binaryMsg.payload.toByteArray(), payloadClass) as PayloadMsgType
        }
    }
}
