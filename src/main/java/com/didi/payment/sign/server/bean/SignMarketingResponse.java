package com.didi.payment.sign.server.bean;

/** The marketing content shown around signing; errNo 0 means success. */
public class SignMarketingResponse {
    /**
     * Starts at -1, so an object never filled in reads as failure.
     */
    public int errNo = -1;
    public String errMsg;
}
