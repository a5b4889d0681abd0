/*
 * Interface for a layer that takes a point list, creates overlays from MarkerOptions, and
 * refreshes or removes itself.
 */
package map.overlay;

import com.didi.common.map.model.LatLng;

import java.util.List;

public interface OverlayLayer {
    void setPoints(List<LatLng> list);

    Overlay addOverlay(MarkerOptions markerOptions);

    void refresh();

    void remove();
}
