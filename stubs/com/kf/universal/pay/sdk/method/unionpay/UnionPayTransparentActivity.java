// Stand-in for the bank-card pay SDK's transparent activity: no payment service runs, so the order stays unpaid ("fail") unless a test sets it paid.
package com.kf.universal.pay.sdk.method.unionpay;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

public class UnionPayTransparentActivity extends Activity {

    private static IUPPayCallBack payCallback;
    private static String testResult;

    public static void setPayCallback(IUPPayCallBack callback) {
        payCallback = callback;
    }

    /** Only a test's own call sets the answer ("success", "cancel"); otherwise the payment fails. */
    public static void setResult(String result) {
        testResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderInfo = getIntent().getStringExtra("orderInfo");
        IUPPayCallBack callback = payCallback;
        if (callback != null) {
            callback.onResult(TextUtils.isEmpty(orderInfo) || testResult == null ? "fail" : testResult);
        }
        finish();
    }
}
