package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType

/** Common messages of the second brand's channel. */
class HhCommonDiPushListenerInner : CommonDiPushListenerInner() {
    /**
     * Same parsing and handling as the common listener, filed under its own message type.
     */
    override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeHhAppPushMessageReq
}
