// Stand-in for the map bubble SDK's POI bubble: a bubble shown for one POI.
package bubble;

import com.sdk.poibase.model.RpcPoi;

public class PoiBubble {
    private final RpcPoi poi;

    public PoiBubble(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }
}
