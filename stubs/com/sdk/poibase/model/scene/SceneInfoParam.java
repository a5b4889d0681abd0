// Stand-in for the POI SDK's scene request parameters.
package com.sdk.poibase.model.scene;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

public class SceneInfoParam implements Serializable {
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
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo searchTargetAddress;
}
