// Stand-in for the payment-sign SDK's callbacks.
package com.didi.payment.sign.sdk.sign;

import com.didi.payment.sign.sdk.server.bean.SignResult;

public final class SignCallbacks {

    private SignCallbacks() {
    }

    public interface ResultListener {
        void onSuccess(SignResult result);

        void onError(int errorCode, String errorMsg);
    }
}
