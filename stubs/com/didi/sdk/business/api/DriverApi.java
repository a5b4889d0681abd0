// Stand-in for the host SDK's driver API: holds the driver's registration (online) status.
package com.didi.sdk.business.api;

/** The driver's status as the home data last reported it. */
public final class DriverApi {
    private static final DriverApi INSTANCE = new DriverApi();

    private final DriverStatus driverStatus = new DriverStatus();

    private DriverApi() {
    }

    public static DriverApi getInstance() {
        return INSTANCE;
    }

    public DriverStatus getDriverStatus() {
        return driverStatus;
    }

    public static final class DriverStatus {
        private volatile boolean online;

        public void setOnline(boolean online) {
            this.online = online;
        }

        public boolean isOnline() {
            return online;
        }
    }
}
