package com.kf.universal.open.param;

import java.io.Serializable;

/** Parameters of an identity verification, passed to the screen as extra universal_pay_params. */
public class VerifyParam implements Serializable {
    private int verifyStyle;
    /**
     * UniversalVerifyView.init takes it as the first checked channel; it is 0 if never set.
     */
    private int channelId;

    public int getVerifyStyle() {
        return verifyStyle;
    }

    public void setVerifyStyle(int verifyStyle) {
        this.verifyStyle = verifyStyle;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
