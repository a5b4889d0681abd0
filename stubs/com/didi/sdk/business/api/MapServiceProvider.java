// Stand-in for the host SDK's map service types: points of interest and navigation requests.
package com.didi.sdk.business.api;

/** The map types that orders and navigation hand to the map service. */
public final class MapServiceProvider {
    private MapServiceProvider() {
    }

    /** A place on the map: id, coordinates, name and address, and the stop it belongs to, if any. */
    public static class Poi {
        public String poiId;
        public double latitude;
        public double longitude;
        public String name;
        public String address;
        public String stopId;

        public Poi(double latitude, double longitude, String name, String poiId) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
            this.address = name;
            this.poiId = poiId;
        }

        public Poi(String poiId, double latitude, double longitude, String address, String stopId) {
            this.poiId = poiId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = address;
            this.address = address;
            this.stopId = stopId;
        }
    }

    /** A navigation request. */
    public static class NavInfo {
    }
}
