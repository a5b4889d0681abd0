// Stand-in for the POI SDK's way-point pair: a way point of a trip and its POI, held as data.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

public class WayPointDataPair {
    public RpcPoi rpcPoi;
}
