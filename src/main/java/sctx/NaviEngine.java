/*
 * Declares the passenger-side engine. A caller hands it the order through a setOrderProperty
 * overload, passes route data as raw bytes through getOrderRouteRequest and setOrderRouteResponse,
 * and checks getOrderRouteParseRet. Drawing is controlled with show, hide, onResume, onPause and
 * destroy. The set…Callback and logger methods register listeners. Getters read back the driver
 * position, the left distance, the eta, the order stage and the current route id.
 */
package sctx;

import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.eertheetrunhteddhroryffwkxn_2;

import app.map2.MapElement;
import callback.RouteCallback;
import callback.RouteChangeCallback;
import callback.RoutePassPointInfoCallback;
import callback.RoutePersonalCallback;
import log.LogListener2;

import java.util.List;

/**
 * Passenger side of trip sync: draws the order's route and the driver's car, made by
 * SctxFactory.createPassenger.
 */
public interface NaviEngine {
    void setTrafficDownloaderEnabled(boolean enable);

    void setAttachRouteCallback(RouteCallback callback);

    void setNavLogger(LogListener2 logger);

    /**
     * The four setOrderProperty overloads share the first eight parameters. Each shorter one drops
     * the last parameter of the one above it: ctx first, then expIds, then bizType.
     */
    void setOrderProperty(String orderId, int stage, int orderType, LatLng startPoint, LatLng endPoint, LatLng driverPoint, String routeId, long lastOverviewRouteId, String bizType, String expIds, String ctx);

    void setOrderProperty(String orderId, int stage, int orderType, LatLng startPoint, LatLng endPoint, LatLng driverPoint, String routeId, long lastOverviewRouteId, String bizType, String expIds);

    void setOrderProperty(String orderId, int stage, int orderType, LatLng startPoint, LatLng endPoint, LatLng driverPoint, String routeId, long lastOverviewRouteId, String bizType);

    void setOrderProperty(String orderId, int stage, int orderType, LatLng startPoint, LatLng endPoint, LatLng driverPoint, String routeId, long lastOverviewRouteId);

    void setOrderRouteResponse(byte[] bytes);

    /**
     * Same as the one-argument overload, plus the fourRouteClient flag.
     */
    void setOrderRouteResponse(byte[] bytes, boolean fourRouteClient);

    byte[] getOrderRouteRequest();

    int getOrderRouteParseRet();

    void show();

    void hide();

    void setGlobal(boolean overlooking);

    void onResume();

    void onPause();

    boolean isShown();

    void destroy();

    void setEraseHistoryTrack(boolean erase);

    void setRoutePersonalCallback(RoutePersonalCallback callback);

    void setCarAnimateDuration(int millis);

    void setCarMarkerBitmap(BitmapDescriptor bitmap);

    eertheetrunhteddhroryffwkxn_2 getCarMarker();

    String getSubBubbleInfo();

    LatLng getCurrentDriverPosition();

    int getLeftDistance();

    /**
     * The three zoomToNaviRoute overloads drop trailing lists in turn: first the map elements,
     * then the padding edges.
     */
    void zoomToNaviRoute(List<LatLng> paddingEdges, List<MapElement> elements);

    void zoomToNaviRoute(List<LatLng> paddingEdges);

    void zoomToNaviRoute();

    void setZoomPoints(List<LatLng> points);

    /**
     * Like setZoomPoints, but takes map elements along with the points.
     */
    void setZoomPointsElements(List<LatLng> points, List<MapElement> elements);

    void setAutoZoomToNaviRoute(boolean zoom);

    boolean isAutoZoomToNaviRoute();

    int getOrderStage();

    long getCurrentRouteId();

    int getLeftEta();

    void setRouteChangeCallback(RouteChangeCallback callback);

    void setRoutePassPointInfoCallback(RoutePassPointInfoCallback callback);

    void setDebugUrls(boolean debug);

    void setClientVersion(String version);

    void setProductId(String productId);

    void setCountryId(String countryId);

    void setPsgBizType(int bizType);

    void setNavigationLineMargin(int left, int top, int right, int bottom);

    void setGlobalOmegaHashMapParams(java.util.Map<String, Object> params);
}
