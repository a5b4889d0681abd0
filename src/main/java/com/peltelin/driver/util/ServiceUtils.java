/*
 * Forwards getSystemService unchanged to SystemServiceUtil, so a null context, a null name or a
 * failing lookup gives null.
 */
package com.peltelin.driver.util;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Another name of SystemServiceUtil.
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    @Nullable
    public static Object getSystemService(@Nullable Context context, String name) {
        return SystemServiceUtil.getSystemService(context, name);
    }
}
