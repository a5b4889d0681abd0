/*
 * Receives common push messages carrying a CommonMsgReq payload and passes each one to the
 * registered PushClient2 listeners whose push type matches the message's recommond_type. Listeners
 * come from two places: those loaded through ProviderLoader in a background task started at
 * construction, and those added or removed at runtime. Both kinds go into one set guarded by the
 * instance lock. Messages handled before the background load finishes reach only the listeners
 * added by then.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.tools.utils.Schedulers
import com.squareup.wire.Wire
import app.push2.PushClient2
import serviceloader.ProviderLoader

open class CommonDiPushListenerInner : AbsNormalDiPushListener<CommonMsgReq>() {

    /**
     * Being a set, adding the same listener twice keeps one entry, and removing an absent listener
     * changes nothing.
     */
    private val _listeners: MutableSet<PushClient2> = mutableSetOf()

    override fun getPushMessageType(): PushMessageType = PushMessageType.kPushMessageTypeCommonMsgReq

    override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    override fun getPayloadClass(): Class<CommonMsgReq> = CommonMsgReq::class.java

    @Synchronized
    fun addListener(listener: PushClient2) {
        Logger2.logger().info(TAG, "添加CommonDiPush监听（动态注册）：${listener.javaClass.name}")
        _listeners += listener
    }

    @Synchronized
    fun removeListener(listener: PushClient2) {
        Logger2.logger().info(TAG, "移除CommonDiPush监听（动态注册）：${listener.javaClass.name}")
        _listeners -= listener
    }

    /**
     * Each addListener call re-enters the monitor this method already holds, which JVM locks
     * allow.
     */
    @Synchronized
    fun addListeners(listeners: Iterable<PushClient2>) {
        for (listener in listeners) {
            addListener(listener)
        }
    }

    @Synchronized
    private fun addStaticListeners(listeners: Iterable<PushClient2>) {
        for (listener in listeners) {
            addStaticListener(listener)
        }
    }

    @Synchronized
    private fun addStaticListener(listener: PushClient2) {
        Logger2.logger().info(TAG, "添加CommonDiPush监听（静态注册）：${listener.javaClass.name}")
        _listeners += listener
    }

    override fun handleMsg(wire: Wire, msg: CommonMsgReq) {
        // An absent recommond_type falls back to the default, so the let below is skipped only
        // when that result is null.
        val recommond_type = Wire.get<Int>(msg.recommond_type, CommonMsgReq.DEFAULT_RECOMMOND_TYPE)
        recommond_type?.let {
            dispatchCommonMsg(it, Wire.get(msg.recommond_msg, ""))
        }
    }

    private fun dispatchCommonMsg(pushMessageType: Int, message: String) {
        // Reads the set under the same lock as adds and removes.
        val list = synchronized(this) { _listeners.filter { it.getPushType() == pushMessageType } }
        // The filtered list is a snapshot, so listeners run without holding the lock, and
        // registrations made meanwhile don't affect this dispatch.
        if (list.isNotEmpty()) {
            SpiDepsApi.logInfo(TAG, "common push msg: $pushMessageType $message")
            list.forEach {
                it.handleMessage(message)
            }
        } else {
            SpiDepsApi.logWarn(TAG, "No listener was found for common msg: $pushMessageType")
        }
    }

    companion object {
        private const val TAG = "CommonPushMsgReceiver";
    }

    init {
        // Register the statically provided listeners in the background
        Schedulers.execute {
            // The !! throws inside the background task if the loader returns null.
            addStaticListeners(ProviderLoader.load(PushClient2::class.java)!!)
        }
    }
}
