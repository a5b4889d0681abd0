package com.peltelin.driver.util;

import java.net.InetAddress;

public class NetUtils {
    /** The address as IP text. */
    public static String getHostAddress(InetAddress address) {
        return address.getHostAddress();
    }
}
