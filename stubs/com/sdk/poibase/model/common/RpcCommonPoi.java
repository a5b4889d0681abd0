// Stand-in for the POI SDK's common address (home or company), held as data.
package com.sdk.poibase.model.common;

import java.io.Serializable;

public class RpcCommonPoi implements Serializable {
    public String poi_id;
    public String address;
    public double latitude;
    public double longitude;
    public String name;
    public int type;
    public String displayName;
    public String addressDetail;
    public int cityId;
    public String cityName;
    public int countryID;
    public String countryCode;
    public String searchId;
    public String srcTag;
    public String specialPoiTag;
}
