package com.kf.universal.pay.sdk.method.model;

/** Prepay params of the fin pay channel. */
public class DidipayModel {
    public String merchant_id;
    public String prepayid;
    public String out_trade_no;
    public String sign;
    public String sign_type;
    public String timeStamp;
    public String nonceStr;
}
