// Stand-in for the POI SDK's POI bean: base info plus extended display info.
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoi implements Serializable {

    private static final long serialVersionUID = 1L;

    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;
    /** Time stamp in epoch seconds (the name is the server's). */
    public int curTimeMills;

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }

    /** The base info is there and has a position other than (0, 0). */
    public boolean isBaseInfoValid() {
        return base_info != null && (base_info.lat != 0 || base_info.lng != 0);
    }

    /** Valid base info with a name to show. */
    public boolean isValid() {
        return isBaseInfoValid() && base_info.displayname != null && !base_info.displayname.isEmpty();
    }

    /** A POI shown as a drop-off point: it carries drop-off bubble texts. */
    public boolean isDropOffPoi() {
        return extend_info != null && extend_info.dropOffBubbleInfo != null;
    }

    @Override
    public String toString() {
        return "RpcPoi{base_info=" + base_info + ", searchId=" + searchId + "}";
    }
}
