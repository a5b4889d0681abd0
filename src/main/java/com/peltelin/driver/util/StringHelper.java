package com.peltelin.driver.util;

/** Text checks. */
public final class StringHelper {

    private StringHelper() {
    }

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        // Only the length is checked, so " " is not empty.
        return text == null || text.length() == 0;
    }
}
