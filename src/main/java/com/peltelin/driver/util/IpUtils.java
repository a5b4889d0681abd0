package com.peltelin.driver.util;

import java.net.InetAddress;

/** Another name of DriverUtils' address text. */
public class IpUtils {
    public static String toIpString(InetAddress address) {
        // A null address gives null, as in DriverUtils.getHostAddress.
        return DriverUtils.getHostAddress(address);
    }
}
