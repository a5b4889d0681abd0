package com.peltelin.driver.util;

import java.net.InetAddress;

/** Another name of DriverUtils' address text. */
public class NetUtils {
    public static String getHostAddress(InetAddress address) {
        // A null address gives null, as in DriverUtils.getHostAddress.
        return DriverUtils.getHostAddress(address);
    }
}
