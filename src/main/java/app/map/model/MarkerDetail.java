package app.map.model;

import com.sdk.poibase.model.RpcPoi;

/** What a clicked map marker stands for: its POI. */
public class MarkerDetail {
    /**
     * Set once; a null POI comes back as null.
     */
    private final RpcPoi poi;

    public MarkerDetail(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }
}
