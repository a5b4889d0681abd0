// Stand-in for the push transport SDK's client: its options (the connection token) and the local IP stack; no push server is reached.
package com.didi.sdk.push;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import com.didi.sdk.business.api.LoginStore;

public final class PushClient {
    private static final PushClient CLIENT = new PushClient();

    public final Option option = new Option();

    private PushClient() {
    }

    public static PushClient getClient() {
        return CLIENT;
    }

    public Option getOption() {
        return option;
    }

    /** 0 none, 1 IPv4, 2 IPv6, 3 both, from the addresses of the machine's interfaces. */
    public int localIPStackDetect() {
        boolean v4 = false;
        boolean v6 = false;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.isLoopback() || !nif.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    v4 |= address instanceof Inet4Address;
                    v6 |= address instanceof Inet6Address && !address.isLinkLocalAddress();
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return (v4 ? 1 : 0) | (v6 ? 2 : 0);
    }

    public static final class Option {
        /** The connection token: the signed-in driver's login token. */
        public String getToken() {
            return LoginStore.getInstance().getToken();
        }
    }
}
