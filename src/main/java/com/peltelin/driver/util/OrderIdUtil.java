package com.peltelin.driver.util;

import android.text.TextUtils;

/** Checks of order ids. */
public final class OrderIdUtil {

    private OrderIdUtil() {
    }

    /** An empty id names no order. */
    public static boolean isInvalid(String orderId) {
        // Null and "" are invalid. A blank id such as " " passes.
        return TextUtils.isEmpty(orderId);
    }
}
