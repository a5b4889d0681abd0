/*
 * Receives driver pay-result pushes. The base class parses each one into a DriverMsgPayReq, and
 * the final handleMsg passes it, with the Wire instance, to onPayPushReceived, which each concrete
 * subclass implements.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.squareup.wire.Wire

/** Pay-result pushes: each parsed DriverMsgPayReq goes to [onPayPushReceived]. */
abstract class PayDiPushListener : AbsNormalDiPushListener<DriverMsgPayReq>() {

    override fun getPushMessageType(): PushMessageType = PushMessageType.kPushMessageTypeDriverMsgPayReq

    override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeDriverMsgPayReq

    override fun getPayloadClass(): Class<DriverMsgPayReq> = DriverMsgPayReq::class.java

    /**
     * Final, so subclasses handle pay pushes only through onPayPushReceived.
     */
    final override fun handleMsg(wire: Wire, msg: DriverMsgPayReq) = onPayPushReceived(wire, msg)

    abstract fun onPayPushReceived(wire: Wire, msg: DriverMsgPayReq)
}
