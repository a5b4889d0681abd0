/*
 * Moves a map camera to a position, either instantly or with a 100 ms animation, and optionally
 * sets zoom 18 at the same time. A separate routine schedules a delayed departure-marker
 * animation. When that animation finishes, it confirms the order only if the order is still
 * pending and the camera target lies approximately on the order's coordinates. That check reuses
 * GeoUtils.isApproximatelyEqual, so its tolerance decides how close counts as matching.
 */
package app.map;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didi.sdk.util.ThreadUtils;
import ds.OrderModel;
import app.log2.LogFacade;

public class MapCameraHelper {

    public static final String TAG = "eertheetrunhteddhroryfjzalgfrkp";

    public static void moveCamera(Map map, LatLng position, boolean animate, boolean loadingMode) {
        // A null map or position makes the call a no-op.
        if (position == null || map == null) {
            return;
        }

        // Stops any running camera animation so it cannot carry on after this move.
        map.stopAnimation();
        if (!animate) {
            // loadingMode also sets zoom 18; otherwise only the target changes and the current
            // zoom is kept.
            if (loadingMode) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 18));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(position));
            }
        } else {
            LogFacade.getTaggedLogger(TAG).logMessage("animateCamera " + position);
            // The camera target is logged before and after the animateCamera call.
            LatLng center = map.getCameraPosition().target;
            LogFacade.getTaggedLogger(TAG).logMessage("map center before moveCamera:" + center);
            if (loadingMode) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 18), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLng(position), 100, null);
            }
            center = map.getCameraPosition().target;
            LogFacade.getTaggedLogger(TAG).logMessage("map center after moveCamera:" + center);
        }
    }

    public static void animateCameraTo(Map map, LatLng latLng) {
        moveCamera(map, latLng, true, false);
    }

    /**
     * The whole check is posted with ThreadUtils.postDelayed after mDelayInconsistent. A null
     * marker makes the posted task do nothing.
     */
    public static void runDepartureMarkerCheck(final Map map, final HpDepartureMarker departureMarker, final OrderModel order, long mDelayInconsistent) {

        ThreadUtils.postDelayed(new Runnable() {
            public void run() {
                if (departureMarker != null) {
                    departureMarker.startAnimation(new DepartureMarkerView.AnimationFinishListener() {
                        public void onFinish() {
                            // order and its base_info are dereferenced without null checks, so
                            // both must be non-null when the animation finishes.
                            LatLng orderLatLng = new LatLng(order.getOrderInfo().base_info.lat, order.getOrderInfo().base_info.lng);
                            LatLng cameraTargetLatLng = map.getCameraPosition().target;
                            // The order is confirmed only when the camera target is non-null, lies
                            // within tolerance of the order's coordinates, and the order is still
                            // pending confirmation.
                            if (cameraTargetLatLng != null && GeoUtils.isApproximatelyEqual(orderLatLng, cameraTargetLatLng) && order.isPendingConfirm()) {
                                order.confirmOrder();
                            }
                        }
                    });
                }
            }
        }, mDelayInconsistent);
    }
}
