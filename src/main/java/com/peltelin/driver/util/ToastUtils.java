package com.peltelin.driver.util;

import com.peltelin.driver.app.HHDriverApplication;

/** Short toasts of the driver app's own texts. */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** Must be called on the main thread. */
    public static void showToast(int resId) {
        // Uses the application as the context, so no activity is needed.
        app.common.ToastUtils.showResToast(HHDriverApplication.getInstance(), resId);
    }
}
