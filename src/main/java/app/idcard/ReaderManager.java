package app.idcard;

import android.text.TextUtils;

/**
 * The reader's link to the eID server at ReaderConfig.ipAddress; the native reader (EIDReadCardJNI)
 * talks over it during a read.
 */
public final class ReaderManager {
    private static final ReaderManager reader = new ReaderManager();

    public boolean connected;

    public static ReaderManager getReader() {
        return reader;
    }

    /** 0 once the server's address is known, else -13010 (the host did not resolve). */
    public int connect() {
        // Only checks that an address is set; nothing is opened here.
        connected = !TextUtils.isEmpty(ReaderConfig.ipAddress);
        return connected ? 0 : -13010;
    }

    public void disconnect() {
        connected = false;
    }

    public String formatStatus(int code, String detail) {
        // Example: formatStatus(-13010, "no host") gives "status -13010 (no host)".
        return "status " + code + " (" + detail + ")";
    }
}
