package com.peltelin.driver.util;

import android.content.Context;

import app.fullscreen.RomUtils;

/**
 * Reads an Android system property through RomUtils' reader of android.os.SystemProperties.
 */
public final class PropertyUtils {
    private PropertyUtils() {
    }

    /** The property's value, or null when it is unset or cannot be read. */
    public static Object getProperty(Context context, String key) {
        String value = RomUtils.getSystemProperty(key);
        // An empty value counts as unset, so callers only check for null.
        return value == null || value.isEmpty() ? null : value;
    }
}
