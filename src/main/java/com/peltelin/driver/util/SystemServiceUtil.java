package com.peltelin.driver.util;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Looks up system services without throwing: a null context, an unknown name or a failing lookup
 * gives null. ServiceUtils, ServiceUtil and DriverUtils hand on to it.
 */
public final class SystemServiceUtil {

    private SystemServiceUtil() {
    }

    @Nullable
    public static Object getSystemService(@Nullable Context context, String name) {
        // A null name is stopped here rather than passed to the platform lookup.
        if (context == null || name == null) {
            return null;
        }
        try {
            return context.getSystemService(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
