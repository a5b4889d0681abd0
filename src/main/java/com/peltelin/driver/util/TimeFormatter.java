package com.peltelin.driver.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats the current time. */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** The current time in the device's zone, formatted with the SimpleDateFormat pattern. */
    public static String formatCurrentTime(String pattern) {
        // A new formatter per call, since a shared SimpleDateFormat must not be used from several
        // threads. An invalid pattern throws IllegalArgumentException. For example, "HH:mm" at
        // 9:05 gives "09:05".
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
