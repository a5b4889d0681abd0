/*
 * Camera operations on a map object: zoom limits and level, bearing, center, and applying a camera
 * update, where every method declares MapNotExistApiException.
 */
package app.map2;

import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface CameraController extends MapObject {
    void setMinZoom(int minZoom) throws MapNotExistApiException;

    /**
     * The zoom level takes a double, while both zoom limits take ints.
     */
    void setZoom(double zoom) throws MapNotExistApiException;

    void setMaxZoom(int maxZoom) throws MapNotExistApiException;

    void moveCamera(CameraUpdate cameraUpdate) throws MapNotExistApiException;

    void setBearing(float bearing) throws MapNotExistApiException;

    void setCenter(LatLng latLng) throws MapNotExistApiException;
}
