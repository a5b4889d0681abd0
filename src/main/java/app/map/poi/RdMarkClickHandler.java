/*
 * Handles a click on a POI marker by running the base listener's handling and then posting the
 * selection step through ThreadUtils. The posted step calls onMarkerClick through the static
 * handleClick helper. onMarkerClick selects the clicked POI through PoiSelectManager with the
 * current scene, logs it, and moves the camera of the controller's map to the POI's coordinates.
 */
package app.map.poi;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.util.ThreadUtils;
import com.sdk.poibase.model.RpcPoi;

import app.map.MapCameraHelper;

import app.map.controller.MapPageController;
import app.map.listener.MarkerClickListener;
import app.map.model.MarkerDetail;
import app.map.scene.SceneProvider;
import app.perftrace.TraceLogger;

/**
 * Selects the POI of a clicked marker and moves the map to it.
 */
public class RdMarkClickHandler extends MarkerClickListener {

    /**
     * Kept so onMarkerClick can reach the map whose camera it moves.
     */
    public MapPageController controller;
    public RdMarkerInfo markerData;

    public RdMarkClickHandler(MapPageController controller, HpCommonPoiMarker
            marker,
                              RdMarkerInfo markerData) {
        super(controller, marker);
        this.controller = controller;
        this.markerData = markerData;
    }

    public static void handleClick(RdMarkClickHandler handler, MarkerDetail detail) {
        handler.onMarkerClick(detail);
    }

    @Override
    public void onClick(final MarkerDetail detail) {
        // The base listener's click handling runs first, before the posted selection step.
        super.onClick(detail);
        // The selection is queued through ThreadUtils.post rather than run inside the click
        // callback.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                RdMarkClickHandler.handleClick(RdMarkClickHandler.this, detail);
            }
        });
    }

    public final void onMarkerClick(MarkerDetail detail) {
        // A marker without a POI has no coordinates, so the trace logs "no_start" and nothing is
        // selected or moved.
        if (detail.getPoi() == null) {
            TraceLogger.log("SearchRDMarkClickListener", "rdmarkeronclick click_rec move to %s", "no_start");
            return;
        }

        LatLng latLng = new LatLng(detail.getPoi().base_info.lat, detail
                .getPoi().base_info.lng);

        // The POI is registered as the selection before the camera moves, using the scene that
        // SceneProvider reports at click time.
        PoiSelectManager.getInstance().selectPoi(detail.getPoi(), true, latLng,
                SceneProvider.getInstance().getScene(), "click_poi", "frontend");

        RpcPoi rpcPoi = detail.getPoi();

        TraceLogger.log("SearchRDMarkClickListener", "rdmarkeronclick click_rec move to %s",
                rpcPoi == null ? "no_start" : rpcPoi.toString());
        MapCameraHelper.moveCamera(controller.getMap(), latLng, true, false);

    }


}
