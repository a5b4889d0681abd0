/*
 * Wraps the cached-POI record. CachedPoi is a bean holding a chosen POI's place data plus the page
 * choices in effect when it was chosen, read and written through plain accessors with no checks.
 */
package com.sdk.address.util;

import java.io.Serializable;

/**
 * The address pages' cache of recently chosen POIs.
 */
public class PoiCache {

    /**
     * One cached POI with the page state it was chosen in.
     */
    public static class CachedPoi implements Serializable {
        /**
         * CachedPoi is Serializable but declares no serialVersionUID, so the stream ID is computed
         * from the class shape; adding or removing a field makes earlier serialized entries
         * unreadable.
         */
        private long time;
        /**
         * cityId and cityName are set separately, and nothing here keeps them consistent with each
         * other.
         */
        private int cityId;
        private String cityName;
        /**
         * address and addressAll are separate strings; no accessor derives one from the other.
         */
        private String address;
        private String addressAll;
        private String displayName;
        private String fullName;
        /**
         * lat and lng are stored together with coordinateType, which is kept as given and never
         * checked against them.
         */
        private double lat;
        private double lng;
        private String coordinateType;
        private String poiId;
        private String searchId;
        private String topTabMapChooseType;
        private int noResultSwitch;
        private String sugMapChooseType;

        /**
         * setTime stores the value exactly as passed; nothing in this class orders or expires
         * entries by it.
         */
        public void setTime(long time) { this.time = time; }
        public int getCityId() { return cityId; }
        public void setCityId(int cityId) { this.cityId = cityId; }
        public String getCityName() { return cityName; }
        public void setCityName(String cityName) { this.cityName = cityName; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getAddressAll() { return addressAll; }
        public void setAddressAll(String addressAll) { this.addressAll = addressAll; }
        public String getDisplayName() { return displayName; }
        public void setDisplayName(String displayName) { this.displayName = displayName; }
        public String getFullName() { return fullName; }
        public void setFullName(String fullName) { this.fullName = fullName; }
        public double getLat() { return lat; }
        public void setLat(double lat) { this.lat = lat; }
        public double getLng() { return lng; }
        public void setLng(double lng) { this.lng = lng; }
        public String getCoordinateType() { return coordinateType; }
        public void setCoordinateType(String coordinateType) { this.coordinateType = coordinateType; }
        public String getPoiId() { return poiId; }
        public void setPoiId(String poiId) { this.poiId = poiId; }
        public String getSearchId() { return searchId; }
        public void setTopTabMapChooseType(String type) { this.topTabMapChooseType = type; }
        public void setNoResultSwitch(int noResultSwitch) { this.noResultSwitch = noResultSwitch; }
        public void setSugMapChooseType(String type) { this.sugMapChooseType = type; }
    }
}
