/*
 * Declares what a map page can ask of its POI marker component: start and stop it, show markers
 * for a padding, current address and list of map elements, register page callbacks, refresh, set
 * or update the selected POI, query showing, area, selection and enabled state, toggle marker
 * visibility, look up a typed bubble by marker id, and set hint or absorbed-address text.
 */
package app.map.poi;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.map.common.base.MapPageCallback;
import com.didi.sdk.map.common.base.bubble.BubbleTracker;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

import app.map2.MapElement;

public interface PoiMarkerController {

    void start();

    void stop();

    /**
     * Takes the padding to fit into, the current address and the map elements whose markers are
     * to be shown.
     */
    void showMarkers(Padding map, LatLng currentAddress, List<MapElement> result);

    void addCallback(MapPageCallback mapCallback);

    void removeCallback(MapPageCallback mapCallback);

    void refresh();

    void setSelectedPoi(RpcPoi startPoi);

    boolean isShowing();

    boolean isInArea(LatLng latLng);

    boolean isSelected();

    void setMarkerVisible(boolean visible);

    <T extends BubbleTracker> T findBubble(Class<T> cls, String markerId);

    void updatePoi(RpcPoi poi, String have);

    /**
     * actualZoom is a boxed Float, so callers may pass null.
     */
    void showMarker(LatLng allowAddress, String currentAddress, Padding map,
            boolean isMarkerNearby, boolean setMarker, Float actualZoom);

    void setHint(String str);

    void setAbsorbAddress(RpcPoi poi, String hint);

    boolean isEnabled();
}
