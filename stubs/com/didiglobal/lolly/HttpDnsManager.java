// Stand-in for the HTTP-DNS SDK's manager (obfuscated names kept as the callers write them): the HTTP-DNS server comes from the host setting "http_dns" (RequestEnv), the uid from the login store.
package com.didiglobal.lolly;

import com.didi.sdk.business.api.RequestEnv;

import okhttp3.OkHttpClient;

public class HttpDnsManager {
    /** Set when a DNS task failed. */
    public static volatile boolean degraded;
    /** When the manager was created (ms since the epoch). */
    public static volatile long initTime = System.currentTimeMillis();

    private static final HttpDnsManager INSTANCE = new HttpDnsManager();
    private final OkHttpClient client = new OkHttpClient();

    /** The manager. */
    public static HttpDnsManager eertheetrunhteddhroryfkzhchzea() {
        return INSTANCE;
    }

    /** The HTTP-DNS server's URL. */
    public String eertheetrunhteddhroryfjzalgfrkp() {
        return RequestEnv.getInstance().getHost("http_dns");
    }

    /** The signed-in user's id, "" when none. */
    public String eertheetrunhteddhroryfxdnrein() {
        String uid = RequestEnv.getInstance().getUserId();
        return uid == null ? "" : uid;
    }

    /** The client the lookups are sent with. */
    public OkHttpClient eertheetrunhteddhroryfyzeltqiq() {
        return client;
    }
}
