// Stand-in for the map-common SDK's address result of a pick: the chosen POI, its shown name, address and source tag, and where it came from (type, source, the POIs found).
package com.didi.sdk.map.common.base.model;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonAddressResult implements Serializable {
    private RpcPoi poi;
    private boolean isRecommend;
    private String address;
    private String displayName;
    private String srcTag;
    private String type;
    private String source;
    private List<RpcPoi> poiList = new ArrayList<>();

    public CommonAddressResult(RpcPoi poi, Boolean isRecommend, String address) {
        this.poi = poi;
        this.isRecommend = isRecommend != null && isRecommend;
        this.address = address;
        this.displayName = poi != null && poi.base_info != null ? poi.base_info.displayname : null;
    }

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getSrcTag() { return srcTag; }
    public void setSrcTag(String srcTag) { this.srcTag = srcTag; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public RpcPoi getRpcPoi() { return poi; }
    public void setPoi(RpcPoi poi) { this.poi = poi; }
    public RpcPoi getDestinationAddress() { return poi; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public List<RpcPoi> getPoiList() { return poiList; }
    public void setPoiList(List<RpcPoi> poiList) { this.poiList = poiList; }
}
