package com.peltelin.driver.util;

import java.net.InetAddress;

/** Network-address helpers. */
public final class AddressUtils {

    private AddressUtils() {
    }

    /** The raw address in network byte order: 4 bytes for IPv4, 16 for IPv6. */
    public static byte[] toBytes(InetAddress address) {
        // A null address throws NullPointerException.
        return address.getAddress();
    }
}
