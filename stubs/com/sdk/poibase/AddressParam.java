// Stand-in for the POI SDK's address-page request parameters.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

import app.perftrace.UserInfoCallback;

public class AddressParam<M, U extends UserInfoCallback> implements Serializable {
    public int addressType;
    public int productid;
    public String accKey;
    public int accessKeyId;
    public String mapType;
    public String coordinate_type;
    public String requester_type;
    public String callerId;
    public String query;
    public String searchHint;
    public String extendParams;
    public String lang;
    public int city_id;
    public long departure_time;
    public int order_type;
    public int assist;
    public int mansearch;
    public int is_no_cache;
    public int is_test;
    public int passengerType;
    public float fontScale;
    public boolean showSelectCity;
    public boolean canSelectCity;
    public boolean isCrossCity;
    public boolean showAllCity;
    public boolean hideHomeCompany;
    public boolean isGlobalRequest;
    public boolean isDisplayTrafficReport;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
    public transient M managerCallback;
    public transient U getUserInfoCallback;
}
