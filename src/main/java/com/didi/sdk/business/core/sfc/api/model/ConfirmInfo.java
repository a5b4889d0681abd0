package com.didi.sdk.business.core.sfc.api.model;

import java.io.Serializable;
import java.util.List;

/** What the driver confirms before publishing a hitch-ride trip: the car and the seats offered. */
public class ConfirmInfo implements Serializable {
    public String title;
    public SeatInfo seatInfo;
    public List<CarItem> carItems;

    /**
     * The nested types are Serializable too, since serializing ConfirmInfo writes them.
     */
    public static class SeatInfo implements Serializable {
        public String name;
        /**
         * Integer, so a missing count stays null rather than 0.
         */
        public Integer count;
    }

    public static class CarItem implements Serializable {
        public String id;
        public String name;
    }
}
