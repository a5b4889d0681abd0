package com.didi.sdk.tools.utils;

import java.util.Locale;

/** Text forms of numbers for reports. */
public final class FormatUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FormatUtils() {
    }

    /** A byte count in the largest fitting unit of 1024, e.g. 1536 → "1.50KB"; bytes stay whole. */
    public static String formatSize(long bytes) {
        // Below 1024 the count stays whole, with no decimals: 512 gives "512B".
        if (bytes < 1024) {
            return bytes + UNITS[0];
        }
        double value = bytes;
        int unit = 0;
        // The loop stops at TB, so larger counts stay in TB: 2^50 bytes gives "1024.00TB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, UNITS[unit]);
    }
}
