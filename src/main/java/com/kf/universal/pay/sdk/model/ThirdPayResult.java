package com.kf.universal.pay.sdk.model;

/** The outcome a pay channel reports. */
public final class ThirdPayResult {
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAIL = 2;
    public static final int PAY_CANCEL = 3;

    private ThirdPayResult() {
    }
}
