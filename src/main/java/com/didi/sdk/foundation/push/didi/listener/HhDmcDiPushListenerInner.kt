package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType

/** DMC messages of the second brand's channel. */
class HhDmcDiPushListenerInner : DmcDiPushListenerInner() {
    /**
     * Same receiver matching as DMC, filed under its own message type.
     */
    override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeHhDmcPushMessageReq
}
