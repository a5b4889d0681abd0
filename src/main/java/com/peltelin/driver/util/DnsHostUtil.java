package com.peltelin.driver.util;

import java.net.InetAddress;

/** The host name an address was resolved for. */
public class DnsHostUtil {
    /** The host name the address carries without a reverse lookup, or null when it has none. */
    public static String getHostAlias(InetAddress address) {
        String text = address.toString();
        int slash = text.indexOf('/');
        // slash > 0 rules out an empty host, and a text with no slash (index -1) also gives null.
        return slash > 0 ? text.substring(0, slash) : null;
    }
}
