// Stand-in for the POI SDK's reverse-geocoding result: the city a position lies in.
package com.sdk.poibase.model.reversegeo;

public class ReverseGeoResult {
    public int city_id;
    public String city_name;
}
