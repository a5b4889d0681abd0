package com.kf.universal.pay.sdk.method.model;

/** The server's prepay reply: the params of the channel that pays. */
public class PrepayInfo {
    public DidipayModel ddpayModel;
    public UnionPayModel unionPayParams;
}
