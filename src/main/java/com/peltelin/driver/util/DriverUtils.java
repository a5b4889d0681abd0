package com.peltelin.driver.util;

import android.content.Context;

import androidx.annotation.Nullable;

import java.net.InetAddress;

/**
 * System service and network address helpers.
 */
public final class DriverUtils {

    private DriverUtils() {
    }

    @Nullable
    public static Object getSystemService(@Nullable Context context, String name) {
        // Never throws; see SystemServiceUtil.
        return SystemServiceUtil.getSystemService(context, name);
    }

    /**
     * The address as text ("192.168.1.2"); null for a null address.
     */
    @Nullable
    public static String getHostAddress(@Nullable InetAddress address) {
        // For example, IPv4 gives dotted decimal and IPv6 gives colon-separated hex.
        return address == null ? null : address.getHostAddress();
    }
}
