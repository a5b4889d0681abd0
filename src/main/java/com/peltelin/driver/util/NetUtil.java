package com.peltelin.driver.util;

import java.net.InetAddress;

/** Another name of DriverUtils' address text. */
public class NetUtil {
    public static String formatAddress(InetAddress address) {
        // A null address gives null, as in DriverUtils.getHostAddress.
        return DriverUtils.getHostAddress(address);
    }
}
