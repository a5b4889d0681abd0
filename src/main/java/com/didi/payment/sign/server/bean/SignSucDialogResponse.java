package com.didi.payment.sign.server.bean;

/** The content of the dialog after a successful sign; errNo 0 means success. */
public class SignSucDialogResponse {
    /**
     * Starts at -1, so an object never filled in reads as failure.
     */
    public int errNo = -1;
    public String errMsg;
}
