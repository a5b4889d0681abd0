// Stand-in for the cashier SDK's entry point: the payment service is not rebuilt, so a payment stays unpaid unless a test sets it paid.
package com.kf.universal.open;

import androidx.fragment.app.FragmentActivity;

import com.kf.universal.base.omega.OrderStore;
import com.kf.universal.open.callback.PayCallback;
import com.kf.universal.open.param.UniversalPayParams;

public final class UniversalPayAPI {

    private static boolean paid;

    private UniversalPayAPI() {
    }

    /** Only a test's own call sets this; the cashier answers unpaid otherwise. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** The running payment's params go to OrderStore, then the one callback: success if paid, else cancel. */
    public static void startPayActivity(FragmentActivity activity, UniversalPayParams params, PayCallback callback) {
        OrderStore.INSTANCE.setPayParams(params);
        if (paid) {
            callback.onSuccess();
        } else {
            callback.onCancel();
        }
    }
}
