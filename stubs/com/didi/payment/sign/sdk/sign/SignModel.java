// Stand-in for the payment-sign SDK's server model: no sign server runs, so signing fails and nothing is signed unless a test sets it.
package com.didi.payment.sign.sdk.sign;

import com.didi.payment.sign.sdk.server.bean.SignResult;

public class SignModel {

    private static SignResult testResult;
    private static boolean testSigned;

    /** Only a test's own call sets what the sign server answers. */
    public static void setTestAnswer(SignResult result, boolean signed) {
        testResult = result;
        testSigned = signed;
    }

    public void startSign(int channelId, int bindType, String cardId, String callBackParams, String signWith,
            SignCallbacks.ResultListener listener) {
        if (testResult != null) {
            listener.onSuccess(testResult);
        } else {
            listener.onError(-1, "sign service unavailable");
        }
    }

    public boolean isSigned() {
        return testSigned;
    }
}
