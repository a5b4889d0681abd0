package app.map.listener;

import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;

import app.map.controller.MapPageController;
import app.map.model.MarkerDetail;

/** Click listener of a home-map POI marker: holds the page controller and the marker; subclasses act on the click. */
public class MarkerClickListener {
    public final MapPageController pageController;
    public final HpCommonPoiMarker marker;

    public MarkerClickListener(MapPageController pageController, HpCommonPoiMarker marker) {
        this.pageController = pageController;
        this.marker = marker;
    }

    /**
     * Empty here, so a plain instance ignores clicks.
     */
    public void onClick(MarkerDetail detail) {
    }
}
