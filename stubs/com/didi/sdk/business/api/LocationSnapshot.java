// Stand-in for the host SDK's location snapshot: a fix, the city and the location configuration at one moment.
package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

/** The latitude and longitude (also spelled lat and lng), the city id and the location config in force. */
public final class LocationSnapshot {
    private final String cityId;
    private final double latitude;
    private final double longitude;
    private final long time;
    @Nullable
    private final LocationConfig config;

    LocationSnapshot(String cityId, double latitude, double longitude, long time, @Nullable LocationConfig config) {
        this.cityId = cityId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.config = config;
    }

    public String getCityId() {
        return cityId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLat() {
        return latitude;
    }

    public double getLng() {
        return longitude;
    }

    /** When the fix was taken, in ms since the epoch; 0 when there is no fix. */
    public long getTime() {
        return time;
    }

    @Nullable
    public LocationConfig getConfig() {
        return config;
    }
}
