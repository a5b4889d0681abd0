package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * A fix of the system's location providers, as the location SDK holds it.
 */
public class OSLocationWrapper {
    private final Location location;

    /**
     * The given Location is held as is; a null stays null.
     */
    public OSLocationWrapper(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
