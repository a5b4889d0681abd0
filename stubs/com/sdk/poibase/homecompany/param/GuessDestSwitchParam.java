// Stand-in for the POI SDK's guess-destination switch request parameters.
package com.sdk.poibase.homecompany.param;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

public class GuessDestSwitchParam implements Serializable {
    public int productid;
    public String accKey;
    public int accessKeyId;
    public String mapType;
    public String coordinateType;
    public String requesterType;
    public String callerId;
    public String userId;
    public String phoneNum;
    public String token;
    public String extendParam;
    public String lang;
    public int passengerType;
    public boolean isGlobalRequest;
    public int cityId;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo searchTargetAddress;
}
