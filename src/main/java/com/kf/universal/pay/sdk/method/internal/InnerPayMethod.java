/*
 * Finishes a payment immediately without any SDK. pay ignores payInfo, calls mCallBack.onComplete
 * when a listener is set, and sends no notifyPayResult. Its channel id and pay type are both 0,
 * and it accepts every payInfo.
 */
package com.kf.universal.pay.sdk.method.internal;

import android.content.Context;

import com.kf.universal.pay.sdk.method.model.PrepayInfo;

/**
 * 内部支付方式，直接回调完成
 */
public class InnerPayMethod extends PayMethod {

    public InnerPayMethod(Context context) {
        super(context);
    }

    @Override
    public int getChannelId() {
        return 0;
    }

    @Override
    public int getPayType() {
        return 0;
    }

    @Override
    public void pay(PrepayInfo payInfo) {
        if (mCallBack != null) {
            mCallBack.onComplete();
        }
    }

    @Override
    public <T> boolean isSupported(T payInfo) {
        return true;
    }

    @Override
    public <T> boolean isValid(T payInfo) {
        return true;
    }
}
