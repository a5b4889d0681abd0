// Stand-in for the fin pay SDK's payment task: no payment service runs, so a payment fails (unpaid) unless a test sets it paid.
package com.fin.pay.pay;

import android.content.Context;

import com.fin.pay.pay.model.pay.AbsParams;
import com.fin.pay.pay.model.pay.FinPaySDKPayParams;

public final class FinPayTask {

    private static final FinPayTask INSTANCE = new FinPayTask();

    private AbsParams payParams;
    private boolean paid;

    private FinPayTask() {
    }

    public static FinPayTask getInstance() {
        return INSTANCE;
    }

    /** The params of the payment last started, or null. */
    public AbsParams getPayParams() {
        return payParams;
    }

    /** Only a test's own call sets this. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Context context, FinPaySDKPayParams params, String appId, CallBack callBack) {
        payParams = params;
        if (paid) {
            callBack.onSuccess();
        } else {
            callBack.onFailed();
        }
    }

    public interface CallBack {
        void onSuccess();

        void onFailed();

        void onCancel();
    }
}
