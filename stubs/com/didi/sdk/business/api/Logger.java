// Stand-in for the host SDK's older logger entry point: the same logger as Logger2.
package com.didi.sdk.business.api;

/** Older spelling of the host logger; hands out {@link Logger2}. */
public final class Logger {
    private Logger() {
    }

    public static Logger2 getInstance() {
        return Logger2.getInstance();
    }
}
