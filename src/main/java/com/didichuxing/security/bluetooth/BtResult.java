package com.didichuxing.security.bluetooth;

/**
 * What a Bluetooth scan found.
 */
public class BtResult {
    /** One device as BtScanner.toDeviceInfo describes it. */
    public static class BtDeviceInfo {
        public String name;
        public String alias;
        /**
         * Bond state and type are kept as text, unlike the numeric class, major class and RSSI
         * fields.
         */
        public String bondState;
        public String address;
        public String type;
        public int majorCls;
        public int cls;
        public int rssi;
    }
}
