/*
 * Declares, without implementing, what a navigation view offers on top of NaviBase. It covers
 * binding to a DidiMap or MapView, and receiving route points, waypoints, road names and traffic
 * data. It also covers placing and styling the car marker, and running a session through start,
 * stop, pause, resume and simulated runs. Listeners for navigation and map events are registered
 * through addOnNaviListener, setMapListener and setNaviEventListener.
 */
package app.navi2;

import app.navigation.LocationFix;
import app.navigation.NaviEvent;
import app.navigation.RouteInfo;
import app.navigation.RouteOptions;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.BitmapDescriptor2;
import com.didi.map.outer.model.CarMarker;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.RouteLine;
import com.didi.navi.outer.json.TrafficData;

import java.util.List;

import y9.NaviBase;
import y9.NaviListener;

public interface NaviView extends NaviBase {

    long getRouteId();

    CarMarker getCarMarker();

    boolean isCarOnRoute(LatLng pos);

    boolean isNavigating();

    void set3D(boolean b);

    void setAutoZoom(boolean b);

    void setCarMarker(BitmapDescriptor2 d);

    void setCarMarkerBitmap(BitmapDescriptor2 d);

    void setRouteWidth(int w);

    /**
     * bindMap takes the same DidiMap and boolean pair, while attachMapView and setMapView take a
     * MapView instead.
     */
    void attachMap(DidiMap map, boolean loadCache);

    void attachMapView(MapView view);

    void clearRoute();

    LatLng getCarPosition();

    /**
     * Marked deprecated, so any use draws a compiler deprecation warning; setCarPosition also
     * takes a position and angle, plus an int type.
     */
    @Deprecated
    void updateDefaultPosition(LatLng pos, float angle);

    void startNavi();

    void stopNavi();

    void setIcon(String key, int resId);

    boolean isRouteReady();

    boolean isPaused();

    int getNaviBarHight();

    void removeFromMap();

    /**
     * Takes route points together with RouteLine objects, the same pair of lists that
     * calculateDistance accepts.
     */
    void zoomToLeftRoute(List<LatLng> list, List<RouteLine> routeLine);

    void zoomToNaviRoute();

    void setFollowCar(boolean b);

    void updateCarPosition(DidiMap map, LatLng pos, float f);

    void setMarkerOvelayVisible(boolean visible);

    void arriveDestination();

    void pause();

    void resume();

    void simulateNavi();

    void stopSimulateNavi();

    boolean isSimulating();

    void addOnNaviListener(NaviListener naviListener);

    List<DoublePoint> getTrailPoints();

    void setNavigationLineWidth(int w);

    void setNavigationLineMargin(int l, int t, int r, int b);

    void setMapPadding(int height, int v);

    void setMapListener(DidiMap.MapListener listener);

    void refreshRoute();

    void setNaviType(int naviType);

    void setStyleName(String name);

    void setRouteLabel(String label);

    void setCompassVisible(boolean visible);

    void setRouteVisible(boolean visible);

    void setRouteOptions(RouteOptions options);

    void setRoutePoints(List<LatLng> list);

    void setWayPoints(List<LatLng> list);

    boolean hasTrafficData();

    /**
     * Traffic events come in as a raw byte array here, while setTrafficData takes an already built
     * TrafficData object.
     */
    void setTrafficEventData(byte[] hBytes);

    void setRoadNames(List<String> list);

    void setHighlightPoints(RouteInfo info, List<RouteInfo> list);

    void setHighlightVisible(RouteInfo info, boolean visible);

    void setLaneInfoVisible(boolean visible);

    void updateLocation(LocationFix loc);

    void resetNavi();

    void setMapView(MapView view);

    void setTrafficData(TrafficData data);

    void setUseDefaultRes(boolean b);

    void showCarAt(LatLng pos, int x, int y, float r);

    void setCarPosition(LatLng pos, float angle, int type);

    /**
     * Maps a RouteProgress, the mutable record holding route points, segments and the current
     * index, to a RouteInfo.
     */
    RouteInfo findNearestPoint(RouteProgress progress);

    float getRouteLength(List<LatLng> list);

    boolean isVoiceAvailable(String s);

    void bindMap(DidiMap map, boolean b);

    void onResume();

    float calculateDistance(List<LatLng> list, List<RouteLine> list2);

    void setVoiceEnabled(boolean b);

    void setAutoRefresh(boolean refresh);

    void setNaviEventListener(NaviEvent event);
}
