/*
 * Takes raw push bytes, has the subclass decode them in parsePayload, and runs handleMsg for the
 * decoded message on the thread its mode selects. onPushData decodes first, then dispatchMsg wraps
 * the delivery in an exception-catching task. The task is then posted to the main thread, posted
 * to a background thread, or run at once. getThreadMode defaults to MAIN, and subclasses may
 * override it.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.thread.ThreadMode
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.tools.utils.ThreadUtils
import com.squareup.wire.Wire

abstract class AbsDiPushListener<PayloadMsgType> : AbsPushRcvDataListener(), DiPushListener<PayloadMsgType> {
    /**
     * Shared by subclasses for decoding and passed to every handleMsg call.
     */
    protected val wire: Wire = Wire()

    // 未设置推送类型时返回 0
    final override fun getMsgTypeValue(): Int {
        val type: PushMessageType? = pushMessageType
        return type?.value ?: 0
    }

    override fun getThreadMode(): DiPushListener.ThreadMode {
        return DiPushListener.ThreadMode.MAIN
    }

    /**
     * Null bytes and a null parse result are each logged as errors and never delivered. The outer
     * catch stops decoding or scheduling failures from escaping to the caller.
     */
    final override fun onPushData(bs: ByteArray?) {
        try {
            if (SpiDepsApi.isLogEnabled()) {
                SpiDepsApi.logInfo(TAG, "push: ${getMsgType()}, ${getMsgTypeValue()}")
            }
            if (bs != null) {
                parsePayload(bs)?.let {
                    dispatchMsg(it)
                } ?: run {
                    SpiDepsApi.logError(TAG, "empty push msg")
                }
            } else {
                SpiDepsApi.logError(TAG, "empty push data")
            }
        } catch (e: Throwable) {
            SpiDepsApi.logError(TAG, "Failed to process push" + e.localizedMessage)
        }
    }

    final override fun getMsgType(): Int {
        return msgTypeEnum.value
    }

    // 解析推送的二进制数据，返回 null 表示消息为空
    abstract fun parsePayload(data: ByteArray): PayloadMsgType?

    // 按线程模式执行消息处理，并返回执行的任务
    private fun dispatchMsg(msg: PayloadMsgType): () -> Unit {
        // Exceptions raised while handling are logged inside the task. Errors that are not
        // Exceptions are not caught here; they reach the outer catch only when the task runs
        // inline.
        val task: () -> Unit = {
            try {
                deliverMsg(msg)
            } catch (exception: java.lang.Exception) {
                SpiDepsApi.logError(TAG, "Exception is handling push. " + exception.localizedMessage)
            }
        }
        when (dispatchThreadMode()) {
            ThreadMode.MAIN -> ThreadUtils.submitRunnableToMain(task)
            ThreadMode.BACKGROUND -> ThreadUtils.submitRunnableToBackground(task)
            else -> task()
        }
        return task
    }

    private fun deliverMsg(msg: PayloadMsgType) {
        handleMsg(wire, msg)
    }

    /**
     * Exhaustive mapping from the listener's own thread-mode enum to the push SDK's enum.
     */
    final override fun dispatchThreadMode(): ThreadMode {
        return when (getThreadMode()) {
            DiPushListener.ThreadMode.BACKGROUND -> ThreadMode.BACKGROUND
            DiPushListener.ThreadMode.MAIN -> ThreadMode.MAIN
            DiPushListener.ThreadMode.ASYNC -> ThreadMode.ASYNC
        }
    }

    companion object {
        private const val TAG = "AbsDiPushListener -> "
    }
}
