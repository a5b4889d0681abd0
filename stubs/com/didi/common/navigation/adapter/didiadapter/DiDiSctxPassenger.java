// Stand-in for the navigation SDK's DiDi trip-sync passenger view: nothing is drawn, it keeps the order's properties and its shown state.
package com.didi.common.navigation.adapter.didiadapter;

import android.content.Context;

import com.didi.common.map.Map;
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

public class DiDiSctxPassenger implements sctx.NaviEngine {
    private int stage;
    private LatLng driverPoint;
    private boolean shown;
    private boolean autoZoom = true;

    public DiDiSctxPassenger(Context context, Map map, String version) {
    }

    @Override
    public void setOrderProperty(String orderId, int stage, int orderType, LatLng startPoint, LatLng endPoint, LatLng driverPoint, String routeId, long lastOverviewRouteId, String bizType, String expIds, String ctx) {
        this.stage = stage;
        this.driverPoint = driverPoint;
    }

    @Override
    public void setOrderProperty(String orderId, int stage, int orderType, LatLng startPoint, LatLng endPoint, LatLng driverPoint, String routeId, long lastOverviewRouteId, String bizType, String expIds) {
        setOrderProperty(orderId, stage, orderType, startPoint, endPoint, driverPoint, routeId, lastOverviewRouteId, bizType, expIds, null);
    }

    @Override
    public void setOrderProperty(String orderId, int stage, int orderType, LatLng startPoint, LatLng endPoint, LatLng driverPoint, String routeId, long lastOverviewRouteId, String bizType) {
        setOrderProperty(orderId, stage, orderType, startPoint, endPoint, driverPoint, routeId, lastOverviewRouteId, bizType, null, null);
    }

    @Override
    public void setOrderProperty(String orderId, int stage, int orderType, LatLng startPoint, LatLng endPoint, LatLng driverPoint, String routeId, long lastOverviewRouteId) {
        setOrderProperty(orderId, stage, orderType, startPoint, endPoint, driverPoint, routeId, lastOverviewRouteId, null, null, null);
    }

    @Override public int getOrderStage() { return stage; }
    @Override public LatLng getCurrentDriverPosition() { return driverPoint; }
    @Override public void show() { shown = true; }
    @Override public void hide() { shown = false; }
    @Override public boolean isShown() { return shown; }
    @Override public void destroy() { shown = false; }
    @Override public void setAutoZoomToNaviRoute(boolean zoom) { autoZoom = zoom; }
    @Override public boolean isAutoZoomToNaviRoute() { return autoZoom; }
    @Override public byte[] getOrderRouteRequest() { return new byte[0]; }
    @Override public int getOrderRouteParseRet() { return -1; }
    @Override public eertheetrunhteddhroryffwkxn_2 getCarMarker() { return null; }
    @Override public String getSubBubbleInfo() { return ""; }
    @Override public int getLeftDistance() { return 0; }
    @Override public long getCurrentRouteId() { return 0L; }
    @Override public int getLeftEta() { return 0; }
    @Override public void setOrderRouteResponse(byte[] bytes) { }
    @Override public void setOrderRouteResponse(byte[] bytes, boolean fourRouteClient) { }
    @Override public void setTrafficDownloaderEnabled(boolean enable) { }
    @Override public void setAttachRouteCallback(RouteCallback callback) { }
    @Override public void setNavLogger(LogListener2 logger) { }
    @Override public void setGlobal(boolean overlooking) { }
    @Override public void onResume() { }
    @Override public void onPause() { }
    @Override public void setEraseHistoryTrack(boolean erase) { }
    @Override public void setRoutePersonalCallback(RoutePersonalCallback callback) { }
    @Override public void setCarAnimateDuration(int millis) { }
    @Override public void setCarMarkerBitmap(BitmapDescriptor bitmap) { }
    @Override public void zoomToNaviRoute(List<LatLng> paddingEdges, List<MapElement> elements) { }
    @Override public void zoomToNaviRoute(List<LatLng> paddingEdges) { }
    @Override public void zoomToNaviRoute() { }
    @Override public void setZoomPoints(List<LatLng> points) { }
    @Override public void setZoomPointsElements(List<LatLng> points, List<MapElement> elements) { }
    @Override public void setRouteChangeCallback(RouteChangeCallback callback) { }
    @Override public void setRoutePassPointInfoCallback(RoutePassPointInfoCallback callback) { }
    @Override public void setDebugUrls(boolean debug) { }
    @Override public void setClientVersion(String version) { }
    @Override public void setProductId(String productId) { }
    @Override public void setCountryId(String countryId) { }
    @Override public void setPsgBizType(int bizType) { }
    @Override public void setNavigationLineMargin(int left, int top, int right, int bottom) { }
    @Override public void setGlobalOmegaHashMapParams(java.util.Map<String, Object> params) { }
}
