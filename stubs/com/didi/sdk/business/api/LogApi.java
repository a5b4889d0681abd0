// Stand-in for the host SDK's log API entry point: the same logger as Logger2.
package com.didi.sdk.business.api;

/** The host logger under the log API's name; hands out {@link Logger2}. */
public final class LogApi {
    private LogApi() {
    }

    public static Logger2 getLogger() {
        return Logger2.getInstance();
    }
}
