package com.kf.universal.pay.sdk.method.model;

/** Prepay params of the bank-card channel: the order info its SDK is started with. */
public class UnionPayModel {
    public String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
