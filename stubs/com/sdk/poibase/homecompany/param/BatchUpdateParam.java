// Stand-in for the POI SDK's home/company batch-update request parameters.
package com.sdk.poibase.homecompany.param;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

public class BatchUpdateParam implements Serializable {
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
    public int addressType;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo searchTargetAddress;
    public RpcPoi homeInfo;
    public RpcPoi companyInfo;
    public long updateTime;
    public int switchStatus;
}
