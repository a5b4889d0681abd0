package dnslog;

import android.util.Log;

/** Log of the HTTP-DNS module. */
public final class DnsLogger {
    private DnsLogger() {
    }

    public static void error(String tag, String msg, Throwable t) {
        // A null msg is logged as "null" instead of failing.
        Log.e("lolly-" + tag, String.valueOf(msg), t);
    }
}
