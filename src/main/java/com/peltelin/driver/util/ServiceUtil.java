/*
 * Forwards system-service lookups to SystemServiceUtil and address text to DriverUtils. getService
 * and getSystemService make the identical call, so both return null for a null context or name, or
 * when the lookup fails.
 */
package com.peltelin.driver.util;

import android.content.Context;

import androidx.annotation.Nullable;

import java.net.InetAddress;

/**
 * Another name of SystemServiceUtil, plus the address text of DriverUtils.
 */
public final class ServiceUtil {

    private ServiceUtil() {
    }

    @Nullable
    public static Object getService(@Nullable Context context, String name) {
        return SystemServiceUtil.getSystemService(context, name);
    }

    @Nullable
    public static Object getSystemService(@Nullable Context context, String name) {
        return SystemServiceUtil.getSystemService(context, name);
    }

    @Nullable
    public static String toIpString(@Nullable InetAddress address) {
        return DriverUtils.getHostAddress(address);
    }
}
