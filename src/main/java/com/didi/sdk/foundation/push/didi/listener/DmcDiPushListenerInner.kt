/*
 * Routes DMC push messages to registered receivers. The base class parses each payload into a
 * UnifyReq and calls handleMsg. handleMsg reads the message's numeric type and hands a DmcMessage
 * to every receiver whose target types contain it.
 */
package com.didi.sdk.foundation.push.didi.listener

import app.message2.DmcMessage
import app.push2.MessageReceiver
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.squareup.wire.Wire
import java.util.concurrent.CopyOnWriteArraySet

/**
 * DMC messages: each UnifyReq goes to the receivers whose target types hold its msg_type.
 */
open class DmcDiPushListenerInner : AbsNormalDiPushListener<UnifyReq>() {

    /**
     * Because this is a set, adding one receiver twice keeps a single entry, which gets each
     * message once. The copy-on-write set lets handleMsg iterate while receivers are added or
     * removed.
     */
    private val receivers = CopyOnWriteArraySet<MessageReceiver<*>>()

    override fun getPushMessageType(): PushMessageType = PushMessageType.kPushMessageTypeUnifyReq

    override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeDmcPushMessageReq

    override fun getPayloadClass(): Class<UnifyReq> = UnifyReq::class.java

    fun addListener(receiver: MessageReceiver<*>) {
        receivers += receiver
    }

    fun removeListener(receiver: MessageReceiver<*>) {
        receivers -= receiver
    }

    override fun handleMsg(wire: Wire, msg: UnifyReq) {
        // msg_type is text, the receivers' target types are numbers.
        val type = msg.msg_type?.trim()?.toIntOrNull() ?: run {
            SpiDepsApi.logWarn(TAG, "dmc msg without a numeric type: ${msg.msg_type}")
            return
        }
        // For a msg_type of " 7 ", the type is 7, and only receivers whose target types contain 7
        // are called.
        receivers.filter { type in it.getTargetMsgTypes() }.forEach { deliver(msg, it) }
    }

    /**
     * The type parameter binds the receiver's element type, so the DmcMessage is built for that
     * same receiver.
     */
    private fun <T> deliver(msg: UnifyReq, receiver: MessageReceiver<T>) {
        receiver.onReceived(DmcMessage(msg, receiver))
    }

    companion object {
        private const val TAG = "DmcPushMsgReceiver"
    }
}
