/*
 * Wraps a navigation engine obtained from SctxFactory.createPassenger and forwards display, order,
 * route, zoom and callback calls to it. The engine field may be null, because createEngine stores
 * null when creation throws, so each forwarding method checks it first and the getters return
 * fixed fallbacks instead. A vendor-change listener registered in the constructor rebuilds the
 * engine each time the map vendor changes and overwrites the field. Settings pushed into an
 * earlier engine are not reapplied to the new one by this class. destroy unregisters that listener
 * and then destroys whichever engine is current.
 */
package app.navi;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.eertheetrunhteddhroryffwkxn_2;

import java.util.List;

import app.map2.MapElement;
import callback.RouteCallback;
import callback.RouteChangeCallback;
import callback.RoutePassPointInfoCallback;
import callback.RoutePersonalCallback;
import sctx.NaviEngine;
import log.LogListener2;

public class NaviView {

    /**
     * Public and nullable; it is reassigned on each vendor change, so a reference read earlier may
     * no longer be the one this view forwards to.
     */
    public NaviEngine engine;
    /**
     * Kept so the vendor callback can rebuild the engine against the same map and so destroy can
     * unregister the listener from it.
     */
    public Map mMap;
    /**
     * Held in a field so destroy can remove the exact instance that was added.
     */
    public Map.VendorChangeCallback mMapReadyListener;

    /**
     * The first engine is built before the listener is registered, so the field is already set (or
     * null) before any vendor change can trigger a rebuild; scene is final so the callback can
     * reuse it.
     */
    public NaviView(Context ctx, Map map, final String scene) {
        this.mMap = map;
        createEngine(ctx, map, scene);
        // 地图回调触发时重新创建导航引擎
        mMapReadyListener = new Map.VendorChangeCallback() {
            @Override
            public void onVendorChanged(MapVendor vendor) {
                // Rebuilds take their context from mMap rather than from the constructor's ctx
                // argument.
                createEngine(mMap.getContext(), mMap, scene);
            }
        };
        // From here on, every vendor change replaces the engine without any action from callers.
        mMap.addVendorChangeCallback(mMapReadyListener);
    }

    /**
     * Any Exception from the factory is swallowed, so neither the constructor nor a rebuild
     * propagates a creation failure; Errors are not caught.
     */
    public final void createEngine(final Context context, final Map map, final String scene) {
        try {
            engine = SctxFactory.createPassenger(context, map, scene);
        }catch (Exception e){
            // A failed rebuild also drops the previous reference, so a view that was working then
            // turns every call into a no-op.
            engine = null;
        }
    }

    /**
     * 开启路况下载功能
     */
    public void setTrafficDownloaderEnabled(boolean enable) {
        if (engine != null) {
            engine.setTrafficDownloaderEnabled(enable);
        }
    }

    /**
     * 设置道路纠偏回调
     */
    public void setAttachRouteCallback(RouteCallback callback) {
        if (engine != null) {
            engine.setAttachRouteCallback(callback);
        }
    }

    /**
     * 设置导航引擎打印日志
     */
    public void setNavLogger(LogListener2 logger) {
        if (engine != null) {
            engine.setNavLogger(logger);
        }
    }

    /**
     * 设置订单属性
     * 含转场（上车前）、进行中（上车——下车）
     */
    public void setOrderProperty(String orderId,
                                 int stage,
                                 int orderType,
                                 LatLng startPoint,
                                 LatLng endPoint,
                                 LatLng driverPoint,
                                 String routeId,
                                 long lastOverviewRouteIdFromPB,
                                 String biztype,
                                 String expids,
                                 String ctx) {

        // Each setOrderProperty overload forwards exactly its own arguments to the engine overload
        // with the same parameter list; the shorter forms simply omit the trailing expids and ctx,
        // then biztype, then both.
        if (engine != null) {
            engine.setOrderProperty(orderId, stage, orderType, startPoint, endPoint, driverPoint, routeId, lastOverviewRouteIdFromPB, biztype, expids, ctx);
        }
    }

    public void setOrderProperty(String orderId,
                                 int stage,
                                 int orderType,
                                 LatLng startPoint,
                                 LatLng endPoint,
                                 LatLng driverPoint,
                                 String routeId,
                                 long lastOverviewRouteIdFromPB,
                                 String biztype,
                                 String expids) {
        if (engine != null) {
            engine.setOrderProperty(orderId, stage, orderType, startPoint, endPoint, driverPoint, routeId, lastOverviewRouteIdFromPB, biztype, expids);
        }
    }

    public  void setOrderProperty(String orderId,
                                  int stage,
                                  int orderType,
                                  LatLng startPoint,
                                  LatLng endPoint,
                                  LatLng driverPoint,
                                  String routeId,
                                  long lastOverviewRouteIdFromPB,
                                  String biztype) {
        if (engine != null) {
            engine.setOrderProperty(orderId, stage, orderType, startPoint, endPoint, driverPoint, routeId, lastOverviewRouteIdFromPB, biztype);
        }
    }

    public void setOrderProperty(String orderId,
                                 int stage,
                                 int orderType,
                                 LatLng startPoint,
                                 LatLng endPoint,
                                 LatLng driverPoint,
                                 String routeId,
                                 long lastOverviewRouteIdFromPB) {
        if (engine != null) {
            engine.setOrderProperty(orderId, stage, orderType, startPoint, endPoint, driverPoint, routeId, lastOverviewRouteIdFromPB);
        }
    }

    /**
     * 服务端下发路线
     */
    public void setOrderRouteResponse(byte[] bytes) {
        if (engine != null) {
            engine.setOrderRouteResponse(bytes);
        }
    }

    /**
     * Uses an early return instead of an if block, but the behaviour is the same: with no engine,
     * nothing happens.
     */
    public void setOrderRouteResponse(byte[] bytes, boolean fourRouteClient) {
        if (engine == null) {
            return;
        }
        engine.setOrderRouteResponse(bytes, fourRouteClient);
    }

    /**
     * 获取订单路线请求
     */
    public byte[] getOrderRouteRequest() {
        // Returns a zero-length array rather than null when there is no engine, so callers can
        // check length without a null check.
        return engine != null ? engine.getOrderRouteRequest() : new byte[0];
    }

    /**
     * 获取路线解析结果
     */
    public int getOrderRouteParseRet() {
        // Falls back to -1 when the engine is missing.
        return engine != null ? engine.getOrderRouteParseRet() : -1;
    }
    /**
     * 显示
     */
    public void show() {
        // show and hide only forward; whether a route is actually displayed can be read back
        // through isShown.
        if (engine != null) {
            engine.show();
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        if (engine != null) {
            engine.hide();
        }
    }

    /**
     * 开启和关闭路线全貌
     */
    public void setGlobal(final boolean overlooking) {
        if (engine != null) {
            engine.setGlobal(overlooking);
        }
    }

    /**
     * onResume and onPause are meant to be driven from the host lifecycle and do nothing while no
     * engine exists.
     */
    public void onResume() {
        if (engine != null) {
            engine.onResume();
        }
    }

    public void onPause() {
        if (engine != null) {
            engine.onPause();
        }
    }

    /**
     * 获取现在是否已经展示了路线
     */
    public boolean isShown() {
        // Reports false when there is no engine, so a missing engine reads as "not shown".
        return engine != null ? engine.isShown() : false;
    }

    /**
     * 销毁导航视图
     */
    public void destroy() {
        // The listener is removed before the engine is destroyed, so a later vendor change cannot
        // create a fresh engine after teardown; both null checks let destroy run safely even if
        // construction was partial.
        if (mMap != null && mMapReadyListener != null) {
            mMap.removeVendorChangeCallback(mMapReadyListener);
        }
        if (engine != null) {
            engine.destroy();
        }
    }

    /**
     * 设置是否擦除历史轨迹
     */
    public void setEraseHistoryTrack(boolean index) {
        // The boolean is forwarded unchanged despite its parameter name.
        if (engine != null) {
            engine.setEraseHistoryTrack(index);
        }
    }

    /**
     * 设置路线个性化回调
     */
    public void setRoutePersonalCallback(RoutePersonalCallback rpc) {
        // Same guard as the other setters, written as an early return.
        if (engine == null) {
            return;
        }
        engine.setRoutePersonalCallback(rpc);
    }

    /**
     * 设置车辆动画时间
     */
    public void setCarAnimateDuration(final int millis) {
        if (engine != null) {
            engine.setCarAnimateDuration(millis);
        }
    }

    /**
     * 设置车辆图标
     */
    public void setCarMarkerBitmap(BitmapDescriptor bitmap) {
        if (engine != null) {
            engine.setCarMarkerBitmap(bitmap);
        }
    }

    /**
     * 获取car marker对象
     */
    public eertheetrunhteddhroryffwkxn_2 getCarMarker() {
        // Returns null without an engine, so callers must null-check the marker before using it.
        return engine != null ? engine.getCarMarker() : null;
    }

    /**
     * 获取气泡上承载的文案
     */
    public String getSubBubbleInfo() {
        // Returns an empty string rather than null when no engine exists.
        return engine != null ? engine.getSubBubbleInfo() : "";
    }

    /**
     * 获取司机当前位置
     */
    public LatLng getCurrentDriverPosition() {
        // Returns null when there is no engine, unlike the numeric getters, which fall back to 0.
        return engine != null ? engine.getCurrentDriverPosition() : null;
    }

    public int getLeftDistance() {
        // Falls back to 0, as getOrderStage, getCurrentRouteId and getLeftEta do, so a zero result
        // can come either from a missing engine or from the engine itself.
        return engine != null ? engine.getLeftDistance() : 0;
    }

    /**
     * 地图自动缩放到完整的导航路线
     */
    public void zoomToNaviRoute(List<LatLng> paddingEdges,
                                List<MapElement> elements) {

        // The padding list and elements are passed through untouched; fitting the route into the
        // view is left entirely to the engine.
        if (engine != null) {
            engine.zoomToNaviRoute(paddingEdges, elements);
        }
    }

    public void zoomToNaviRoute(List<LatLng> paddingEdges) {
        if (engine != null) {
            engine.zoomToNaviRoute(paddingEdges);
        }
    }

    /**
     * Kept for older callers and forwards to the engine's no-argument form.
     */
    @Deprecated
    public void zoomToNaviRoute() {
        if (engine != null) {
            engine.zoomToNaviRoute();
        }
    }

    /**
     * 设置视野点
     */
    public void setZoomPoints(List<LatLng> points) {
        // setZoomPoints and setZoomPointsElements differ only in whether map elements are also
        // passed to the engine.
        if (engine != null) {
            engine.setZoomPoints(points);
        }
    }

    /**
     * 设置视野点和视野中的element
     * @param elements  {@link MapElement}
     */
    public void setZoomPointsElements(List<LatLng> points, List<MapElement> elements) {
        if (engine != null) {
            engine.setZoomPointsElements(points, elements);
        }
    }

    /**
     * 是否允许自动缩放
     */
    public void setAutoZoomToNaviRoute(boolean zoomToNaviRoute) {
        if (engine != null) {
            engine.setAutoZoomToNaviRoute(zoomToNaviRoute);
        }
    }

    /**
     * 是否自动缩放，引擎不存在时返回true
     */
    public boolean isAutoZoomToNaviRoute() {
        // Unlike the other boolean getter, this one falls back to true when there is no engine.
        return engine != null ? engine.isAutoZoomToNaviRoute() : true;
    }

    /**
     * 获取订单阶段
     */
    public int getOrderStage() {
        return engine != null ? engine.getOrderStage() : 0;
    }

    /**
     * 获取当前路线id
     */
    public long getCurrentRouteId() {
        return engine != null ? engine.getCurrentRouteId():0L;
    }

    public int getLeftEta() {
        return engine != null ? engine.getLeftEta():0;
    }

    public void setRouteChangeCallback(RouteChangeCallback callback) {
        if (engine != null) {
            engine.setRouteChangeCallback(callback);
        }
    }

    /**
     * 设置途经点信息回调
     */
    public void setRoutePassPointInfoCallback(RoutePassPointInfoCallback callback) {
        if (engine != null) {
            engine.setRoutePassPointInfoCallback(callback);
        }
    }

    /**
     * setDebugUrls, setClientVersion, setProductId, setCountryId and setPsgBizType all configure
     * the current engine only; after a vendor-triggered rebuild they have to be called again.
     */
    public void setDebugUrls(boolean set) {
        if (engine == null) {
            return;
        }
        engine.setDebugUrls(set);
    }

    public void setClientVersion(String version) {
        if (engine == null) {
            return;
        }
        engine.setClientVersion(version);
    }

    public void setProductId(String pid) {
        if (engine != null) {
            engine.setProductId(pid);
        }
    }

    public void setCountryId(String countryId) {
        if (engine != null) {
            engine.setCountryId(countryId);
        }
    }

    public void setPsgBizType(int bizType) {
        if (engine == null) {
            return;
        }
        engine.setPsgBizType(bizType);
    }

    public void setNavigationLineMargin(final int left,
                                        final int top,
                                        final int right,
                                        final int bottom) {
        // The four margins are forwarded in left, top, right, bottom order.
        if (engine != null) {
            engine.setNavigationLineMargin(left, top, right, bottom);
        }
    }

    public void setGlobalOmegaHashMapParams(java.util.Map<String, Object> params) {
        if (engine != null) {
            // The map is handed to the engine as given.
            engine.setGlobalOmegaHashMapParams(params);
        }
    }
}
