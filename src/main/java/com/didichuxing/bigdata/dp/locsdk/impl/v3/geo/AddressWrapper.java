/*
 * Holds one reverse-geocoding result together with the provider, time and coordinates it belongs
 * to. Getters expose the stored fields, and the city id and name fall back to defaults when the
 * result is null. toCsv joins provider, time, latitude and longitude, leaving out the result
 * itself.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3.geo;

import androidx.annotation.NonNull;

import com.sdk.poibase.model.reversegeo.ReverseGeoResult;

/**
 * 逆地址解析结果包装类
 */
public class AddressWrapper {
    public String provider;
    public long reverseTime;
    public double latitude;
    public double longitude;
    public ReverseGeoResult reverseAddress;
    /**
     * Returned by getCityName when reverseAddress is null.
     */
    public static final String DEFAULT_CITY_NAME = "default";
    /**
     * Returned by getCityId when reverseAddress is null.
     */
    public static final int DEFAULT_CITY_ID = -1;


    public static final String SEPARATOR = ",";

    public AddressWrapper(@NonNull String provider, long reverseTime, double latitude, double longitude, @NonNull ReverseGeoResult reverseAddress) {
        this.provider = provider;
        this.reverseTime = reverseTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.reverseAddress = reverseAddress;
    }

    public long getReverseTime() {
        return reverseTime;
    }

    public int getCityId(){
        return reverseAddress !=null? reverseAddress.city_id :DEFAULT_CITY_ID;
    }

    public String getProvider() {
        return provider;
    }

    public ReverseGeoResult getReverseAddress() {
        return reverseAddress;
    }

    /**
     * For example, provider "gps", time 1000, latitude 39.9 and longitude 116.3 give
     * "gps,1000,39.9,116.3".
     */
    public String toCsv(){
        StringBuilder sb = new StringBuilder();
        sb.append(provider);
        sb.append(SEPARATOR);
        sb.append(reverseTime);
        sb.append(SEPARATOR);
        sb.append(latitude);
        sb.append(SEPARATOR);
        sb.append(longitude);
        return sb.toString();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityName() {
        return reverseAddress != null ? reverseAddress.city_name : DEFAULT_CITY_NAME;
    }

    @Override
    public String toString() {
        // The labels use an m prefix, although the field names do not.
        return "AddressWrapper{" +
                "mProvider='" + provider + '\'' +
                ", mReverseTime=" + reverseTime +
                ", mLatitude=" + latitude +
                ", mLongitude=" + longitude +
                ", mReverseAddress=" + reverseAddress +
                '}';
    }
}
