// Stand-in for the POI SDK's city record, held as data.
package com.sdk.poibase.model.city;

public class RpcCity {
    public int cityId;
    public String name;
}
