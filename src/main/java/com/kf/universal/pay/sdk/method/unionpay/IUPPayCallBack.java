package com.kf.universal.pay.sdk.method.unionpay;

/** The bank-card SDK's result: "success", "cancel" or anything else for a failure. */
public interface IUPPayCallBack {
    void onResult(String info);
}
