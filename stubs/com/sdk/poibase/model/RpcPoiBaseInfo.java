// Stand-in for the POI SDK's base POI info bean (the server's "base_info" JSON object).
package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RpcPoiBaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String poi_id;
    public String displayname;
    public String address;
    public String addressAll;
    public String fullname;
    public int city_id;
    public String city_name;
    public double lat;
    public double lng;
    public String coordinate_type;
    public String srctag;
    public int countryId;
    public String countryCode;
    public String specialPoiTag;
    public ArrayList<PoiTag> poi_tag;

    /** A tag shown with the POI. */
    public static class PoiTag implements Serializable {
        private static final long serialVersionUID = 1L;

        public String name;
    }

    @Override
    public String toString() {
        return "RpcPoiBaseInfo{poi_id=" + poi_id + ", displayname=" + displayname + ", city_id=" + city_id
                + ", lat=" + lat + ", lng=" + lng + ", coordinate_type=" + coordinate_type + ", srctag=" + srctag + "}";
    }
}
