package com.peltelin.driver.util;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Reads an Android system property (android.os.SystemProperties, which the SDK hides).
 */
public final class PropertyUtils {
    private PropertyUtils() {
    }

    /** The property's value, or null when it is unset or cannot be read. */
    public static Object getProperty(Context context, String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
