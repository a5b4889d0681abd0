// Stand-in for the payment-sign SDK's contract of one signing channel.
package com.didi.payment.sign.sdk.sign;

import com.didi.payment.sign.sdk.open.param.SignParam;

import helper.SignHelper;

public interface SignService {
    void onSignStep(int stepType);

    boolean isAppInstalled();

    void sign(SignParam param, SignHelper callback);

    void onResume();
}
