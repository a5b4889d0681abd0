// Stand-in for the payment-sign SDK's base of a signing channel: starts the sign through SignModel and reports to the SignHelper.
package com.didi.payment.sign.sdk.sign;

import android.content.Context;

import helper.SignHelper;

public abstract class BaseSignImpl {

    public int signType;
    public Context context;
    public SignHelper callback;
    public SignModel signModel = new SignModel();

    public BaseSignImpl(Context context) {
        this.context = context;
    }

    public void processError(int code, String msg) {
        notifyError(code, msg, null);
    }

    public void notifyError(int code, String msg, String data) {
        if (callback != null) {
            callback.onFailure(code, msg, data);
        }
    }

    public void onSignUrlOpened() {
        if (this instanceof SignService) {
            ((SignService) this).onSignStep(1);
        }
    }

    /** Asks the sign server whether the agreement is now signed. */
    public void finishSign() {
        if (signModel.isSigned()) {
            if (callback != null) {
                callback.onSuccess(signType);
            }
        } else {
            notifyError(-1, "not signed", null);
        }
    }
}
