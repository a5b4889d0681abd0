package com.kf.universal.pay.sdk.method.internal;

import android.content.Context;

import com.kf.universal.base.log.LogUtil;
import com.kf.universal.pay.sdk.method.model.PrepayInfo;

/** One pay channel's runner: the cashier sets the callback and channel info, then calls pay. */
public abstract class PayMethod {

    public Context mContext;
    public PayCallBack mCallBack;
    /**
     * Starts as an empty ChannelInfo rather than null.
     */
    private ChannelInfo channelInfo = new ChannelInfo();

    public PayMethod(Context context) {
        mContext = context;
    }

    public abstract int getChannelId();

    public abstract int getPayType();

    public abstract void pay(PrepayInfo payInfo);

    /**
     * Generic in the info type, so each channel decides what it accepts.
     */
    public abstract <T> boolean isSupported(T payInfo);

    public abstract <T> boolean isValid(T payInfo);

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        // A null is replaced by an empty ChannelInfo, so getChannelInfo never returns null.
        this.channelInfo = channelInfo == null ? new ChannelInfo() : channelInfo;
    }

    /**
     * Only logs the result at info level together with the channel id.
     */
    public void notifyPayResult(int result) {
        LogUtil.fi("PayMethod", "channel " + getChannelId() + " pay result " + result);
    }

    /** The channel's token and app id, from the cashier's prepay reply. */
    public static class ChannelInfo {
        public String token;
        public String appId;
    }

    public interface PayCallBack {
        void onComplete();

        void onError(int code, String msg);
    }
}
