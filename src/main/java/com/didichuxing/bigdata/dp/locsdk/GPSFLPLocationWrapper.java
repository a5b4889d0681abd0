/*
 * Holds one DIDILocation, possibly null, fixed at construction and returned unchanged by
 * getLocation.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class GPSFLPLocationWrapper {
    public DIDILocation location = null;

    public GPSFLPLocationWrapper(DIDILocation location) {
        this.location = location;
    }

    public DIDILocation getLocation() {
        return this.location;
    }
}
