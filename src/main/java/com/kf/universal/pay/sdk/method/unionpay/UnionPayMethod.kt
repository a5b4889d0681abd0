/*
 * Starts a transparent activity carrying the order info from the prepay params, then turns the
 * string result it reports into a completion or an error code on the pay callback. The callback is
 * set on the activity class before the activity starts. Validity and support checks accept every
 * input.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent

import com.kf.universal.pay.sdk.method.internal.PayConstant
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.method.model.UnionPayModel

class UnionPayMethod<T : PrepayInfo>(context: Context) : PayMethod(context) {

    override fun <T> isValid(payParam: T): Boolean {
        return true
    }

    override fun getPayType(): Int {
        return 209
    }

    override fun getChannelId(): Int = PayConstant.PayChannelItem.CHANNEL_209

    fun getPayMode(): Int {
        return 0
    }

    override fun <T> isSupported(payParam: T): Boolean {
        return true
    }

    override fun pay(payParam: PrepayInfo) {
        // Set before startActivity so a callback is in place when the activity reports its result.
        UnionPayTransparentActivity.setPayCallback(upCallback)
        val unionPayModel: UnionPayModel? = payParam.unionPayParams
        // orderInfo is null when unionPayParams is null, and the null extra is still put.
        val orderInfo = unionPayModel?.getOrderInfo()
        mContext.startActivity(Intent(mContext, UnionPayTransparentActivity::class.java)
                .apply {
                    putExtra("orderInfo", orderInfo)
                })
    }

    private val upCallback = object : IUPPayCallBack {
        override fun onResult(info: String?) {
            // "success" completes, "cancel" gives error 1, and any other string, null included,
            // gives error 5, all with empty messages.
            when (info) {
                "success" -> {
                    mCallBack?.onComplete()
                }
                "cancel" -> {
                    mCallBack?.onError(1, "")
                }
                else -> {
                    mCallBack?.onError(5, "")
                }
            }

        }
    }

}
