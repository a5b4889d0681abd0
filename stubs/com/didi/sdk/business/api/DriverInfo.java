// Stand-in for the host SDK's driver info entry point, which the push module takes as a dependency.
package com.didi.sdk.business.api;

/** The host's driver info; the push module only holds on to it. */
public final class DriverInfo {
    private static final DriverInfo INSTANCE = new DriverInfo();

    private DriverInfo() {
    }

    public static DriverInfo getInstance() {
        return INSTANCE;
    }
}
