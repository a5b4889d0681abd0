// Stand-in for the POI SDK's common address (home or company), held as data.
package com.sdk.poibase.model.common;

import java.io.Serializable;

public class RpcCommonPoi implements Serializable {
    public String poi_id;
    public String address;
    public double latitude;
    public double longitude;
}
