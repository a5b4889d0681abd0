// Stand-in for the network SDK's NAT64 prefix finder: the DNS64 probe is not rebuilt, so the prefix is the one of an IPv6 /96 route on the link.
package com.didiglobal.teemo.ipstack;

import android.net.LinkProperties;
import android.net.RouteInfo;

import java.net.Inet6Address;

public class Nat64PrefixUtil {
    private String prefix = "";
    private String reason = "";

    public boolean isNat64Available(LinkProperties linkProperties) {
        if (linkProperties != null) {
            for (RouteInfo route : linkProperties.getRoutes()) {
                if (route.getDestination().getAddress() instanceof Inet6Address
                        && route.getDestination().getPrefixLength() == 96) {
                    prefix = route.getDestination().toString();
                    reason = "route";
                    return true;
                }
            }
        }
        prefix = "";
        reason = "no NAT64 route on the link";
        return false;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getReason() {
        return reason;
    }
}
