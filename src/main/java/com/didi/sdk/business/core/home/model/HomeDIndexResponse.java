package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The home index: the driver's registration status among the home data. */
public class HomeDIndexResponse extends BaseNetResponse {
    /**
     * Gson leaves any level null when the server omits it; regStatus is boxed for the same reason.
     */
    public Data data;

    public static class Data {
        public DriverInfo driverInfo;
    }

    public static class DriverInfo {
        /** 1 when the driver is online. */
        public Integer regStatus;
    }
}
