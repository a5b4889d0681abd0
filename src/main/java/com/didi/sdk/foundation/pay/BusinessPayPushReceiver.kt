/*
 * Handles payment push messages, registered as a DiPushListener service: each message's order id
 * is checked against the last recorded one, the message goes to PayPushDispatchApi, and then every
 * listener in PayServiceProviderImpl is told the payment succeeded.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils
import com.didi.sdk.business.api.PayPushDispatchApi
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.getStringRes
import com.squareup.wire.Wire
import app.serving.OrderStateContext
import spi.ServiceProvider

@ServiceProvider(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {
    companion object {
        private var sLastPushPayMsgOid: String = ""

        /**
         * 保存上次支付订单，用于过滤重复推送
         */
        private fun saveLastPayOid(oid: String) {
            // The id is recorded only when the store knows the order, so repeat pushes for an
            // order missing from the store still pass the filter.
            val order = OrderStateContext.getInstance().store.findOrder(oid)
            if (order != null) {
                sLastPushPayMsgOid = oid
            }
        }

        /**
         * False for a null or empty id, or one equal to the last recorded id, so a repeat push for
         * the same order is dropped.
         */
        private fun shouldHandleOid(oid: String?): Boolean {
            return !TextUtils.isEmpty(oid) && !TextUtils.equals(oid, sLastPushPayMsgOid)
        }

        /**
         * 触发支付成功回调
         */
        private fun dispatchPaySuccess(oid: String) {
            val bceLabel = getStringRes(R.string.has_paied)
            for (listener in PayServiceProviderImpl.listeners) {
                listener.onPayResult(oid, true, bceLabel)
            }
        }
    }

    override fun onPayPushReceived(wire: Wire, msg: DriverMsgPayReq) {
        // A missing oid falls back to an empty string, which shouldHandleOid rejects.
        val oid = Wire.get(msg.oid, "")

        if (!shouldHandleOid(oid)) return

        saveLastPayOid(oid)

        PayPushDispatchApi.getInstance().handlePayMsg(msg)

        dispatchPaySuccess(oid)
    }
}
