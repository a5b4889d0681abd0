/*
 * Keeps one process-wide record of the latest POI selection. selectPoi replaces all six fields
 * together under the instance's lock.
 */
package app.map.poi;

import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

/** The home map's POI selection: the last selected POI with its position, scene, operation and source. */
public class PoiSelectManager {
    private static final PoiSelectManager INSTANCE = new PoiSelectManager();
    public RpcPoi selectedPoi;
    public boolean selected;
    public LatLng position;
    public String scene;
    public String operation;
    public String source;

    public static PoiSelectManager getInstance() {
        return INSTANCE;
    }

    /**
     * Every argument is stored as passed, nulls included, so a call with a null poi clears the
     * previous selection and leaves nothing of it.
     */
    public synchronized void selectPoi(RpcPoi poi, boolean selected, LatLng position, String scene,
            String operation, String source) {
        this.selectedPoi = poi;
        this.selected = selected;
        this.position = position;
        this.scene = scene;
        this.operation = operation;
        this.source = source;
    }
}
