// Stand-in for the POI SDK's request parameters of a POI search/select page.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

import app.perftrace.UserInfoCallback;

/**
 * @param <M> type of the page manager callback handed to the picker
 * @param <U> type of the user-info callback
 */
public class PoiSelectParam<M, U extends UserInfoCallback> implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public int addressType;
    public String callerId;
    public String accKey;
    public int accessKeyId;
    public int productid;
    public String query;
    public String requesterType;
    public String requestScene;
    public String entrancePageId;
    public String userId;
    public String phoneNum;
    public String token;
    public String mapType;
    public String coordinateType;
    public String lang;
    public String searchHint;
    public String extendParam;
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
    public RpcPoiBaseInfo searchTargetAddress;
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;
    public transient M managerCallback;
    public transient U getUserInfoCallback;

    /** The base info of the start POI, or null when there is none. */
    public RpcPoiBaseInfo getStartAddress() {
        if (startPoiAddressPair == null || startPoiAddressPair.rpcPoi == null) {
            return null;
        }
        return startPoiAddressPair.rpcPoi.base_info;
    }

    public void setSearchTargetAddress(RpcPoiBaseInfo address) {
        this.searchTargetAddress = address;
    }

    public boolean hasEndPoiAddress() {
        return endPoiAddressPair != null && endPoiAddressPair.isValid();
    }

    /** A shallow copy: the addresses and callbacks are shared with this one. */
    @Override
    @SuppressWarnings("unchecked")
    public PoiSelectParam<M, U> clone() {
        try {
            return (PoiSelectParam<M, U>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
