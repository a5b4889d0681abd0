// Stand-in for the host SDK's location types: fix updates and city callbacks.
package com.didi.sdk.business.api;

/** The listeners of location fixes and of the city. */
public final class LocationInfo {
    private LocationInfo() {
    }

    /** Told of every new fix. */
    public abstract static class Listener {
        public abstract void onLocationUpdate(Result result);
    }

    /** One fix: coordinates, accuracy (m), time (ms since the epoch) and the provider that gave it. */
    public static final class Result {
        public final double latitude;
        public final double longitude;
        public final float accuracy;
        public final long time;
        public final String provider;

        public Result(double latitude, double longitude, float accuracy, long time, String provider) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
            this.time = time;
            this.provider = provider;
        }
    }

    /** Told when the city is known or changes; a listener overrides what it needs. */
    public interface CityListener {
        /** The city changed to cityId; by default the same as the city becoming ready. */
        default void onCityChanged(String cityId) {
            onCityReady(cityId);
        }

        default void onCityReady(String cityId) {
        }

        default void onFail() {
        }
    }

    /** The result of one city request. */
    public interface CityCallback {
        void onSuccess(String cityId);

        void onFailed();
    }
}
