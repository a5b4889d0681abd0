package com.peltelin.driver.util;

import android.content.Context;

/** Text helpers of the driver app. */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        return StringHelper.isEmpty(text);
    }

    /** True when both are null or equal. */
    public static boolean isEqual(String a, String b) {
        // A null and "" are not equal.
        return a == null ? b == null : a.equals(b);
    }

    public static String getString(Context context, int resId) {
        // An unknown id throws Resources.NotFoundException.
        return context.getString(resId);
    }
}
