package app.idcard;

import android.nfc.tech.IsoDep;

import java.io.IOException;

/** Holds the card's NFC connection during a read; close() releases it. */
public final class ReaderHelper {
    /**
     * One instance for the process, so the connection set for a read is the one close() later
     * releases.
     */
    private static final ReaderHelper instance = new ReaderHelper();

    public IsoDep isoDep;

    public static ReaderHelper getInstance() {
        return instance;
    }

    public void close() {
        if (isoDep != null) {
            try {
                isoDep.close();
            } catch (IOException e) {
                AppLog.logError(e);
            }
            // Cleared even when close() throws, so a second close() does nothing.
            isoDep = null;
        }
    }
}
