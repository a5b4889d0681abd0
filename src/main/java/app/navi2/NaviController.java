/*
 * Declares the full control surface of a navigation component on top of Navigator. It covers route
 * calculation and planning, starting, pausing, stopping and simulating navigation, car-marker and
 * map presentation, and traffic, voice and listener registration. It also declares queries for the
 * route, the car position and the remaining distance or time. Only signatures are declared here,
 * so behaviour, threading and call order belong to the implementing class. Maps are handed in as a
 * DidiMap or a MapView, and each listener setter takes a single listener.
 */
package app.navi2;

import app.navicore.Navigator;
import app.navievent.NaviEventListener;
import app.navievent.NaviListener;
import app.navievent.NaviStateListener;
import app.navievent.RouteRequestCallback;
import app.navigation.LocationFix;
import navigation.NaviRoute;
import app.navigation.OrderInfo;
import app.navigation.PacketListener;
import app.navigation.TrafficListener;
import app.navigation.TtsListener;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.BitmapDescriptor2;
import com.didi.map.outer.model.CarMarker;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.navi.outer.json.RouteDownloader;
import com.didi.navi.outer.json.TrafficData;

import java.util.List;

public interface NaviController extends Navigator {

    /**
     * Shares its parameter shape (point list, passed elements, index) with planRoute;
     * getPathLength takes the same two lists without the index, and measureLength takes only the
     * points.
     */
    float measureDistanceBetween(List<LatLng> points, List<MapElement> passedPoints, int index);

    float measureLength(List<LatLng> points);

    void planRoute(List<LatLng> points, List<MapElement> passedPoints, int index, RouteProgressListener listener);

    void showCarAt(DidiMap didiMap, LatLng point, float angle);

    void setTrafficListener(TrafficListener trafficListener);

    void setMapPadding(int left, int top);

    void setNaviEventListener(NaviEventListener listener);

    void setFollowCar(boolean bFollow);

    void attachToMap(DidiMap didiMap, boolean hideMarker);

    void setNaviListener(NaviListener listener);

    void setVehicle(String type);

    void setNaviTag(String tag);

    NaviRoute getCurrentRoute();

    boolean isPointOnRoute(LatLng point);

    void setTtsListener(TtsListener ttsListener);

    void setAutoZoom(boolean enable);

    /**
     * Overloaded below with an extra int named first; getRemainingDistance takes an int with the
     * same name.
     */
    void zoomToLeftRoute(List<LatLng> points, List<MapElement> passedPoints);

    void setNightMode(boolean nightMode);

    void setUseDefaultRes(boolean defaultRes);

    LatLng getCarPosition();

    void setCarMarkerStyle(BitmapDescriptor2 bitmap);

    void setCarMarkerZIndex(float zIndex);

    void setCarMarkerBitmap(BitmapDescriptor2 bitmap);

    void setCarVisible(boolean visible);

    void setMarkerOvelayVisible(boolean visible);

    void setOffRouteEnable(boolean offRoute);

    void zoomToLeftRoute(List<LatLng> points, List<MapElement> passedPoints, int first);

    void zoomToNaviRoute();

    void setElectriEyesPictureEnable(boolean enable);

    void setRouteResultListener(RouteResultListener listener);

    void setNaviStateListener(NaviStateListener listener);

    int getRemainingDistance(int first);

    void setDestinationPosition(LatLng destinationPosition);

    int getNaviBarHight();

    void setNaviMode(int mode);

    void setPreferenceType(int preferenceType);

    void setDisplayMode(int mode);

    int getRecentlyPassedIndex();

    int getRemainingTime(int passedDistance);

    void setRoutePoints(List<LatLng> points);

    boolean isCalculating();

    void resetState();

    void pauseNavi();

    boolean isNavigating();

    boolean isSimulating();

    void bindMapView(MapView mapView);

    void startNavi();

    boolean isReady();

    /**
     * Paired with a no-argument calculateRoute, and both return a boolean; isCalculating is the
     * separate state query.
     */
    boolean calculateRoute(int id);

    void setTestData(byte[] data);

    boolean calculateRoute();

    void stopNavi();

    long getRemainTime();

    void removeFromMap();

    void setSuspendPoi(boolean flag);

    void setRouteRequestCallback(
            RouteRequestCallback requestCallback);

    void setNavigationLineMargin(int up, int down, int left, int rigth);

    void setNavigationLineWidth(int width);

    void setKeDaXunFei(boolean enabled);

    void setCrossingEnlargePictureEnable(boolean enabled);

    boolean isOffRoute();

    boolean IsMandatoryLocalNav();

    boolean forcePassNext();

    void setVoiceMute(boolean mute, boolean persist);

    String getVersion();

    void setTrafficDataForPush(byte[] data);

    void simulateNavi();

    void stopSimulateNavi();

    void setMapView(MapView mapView);

    void setViaPoints(List<LatLng> points);

    void setTrafficData(TrafficData json);

    float getPathLength(List<LatLng> points, List<MapElement> passedPoints);

    void set3D(boolean enabled);

    void setWayPoints(List<LatLng> points);

    void setBusUserPoints(List<LatLng> points);

    void setStartPosition(LocationFix location);

    void setTrafficForPushListener(PacketListener listener);

    void setRouteDownloader(RouteDownloader downloader);

    @Deprecated
    void setMultipleRoutes(boolean multiple);

    boolean getBuildingMarker();

    void setAutoChooseNaviRoute(boolean enabled);

    /**
     * Unlike the other setters declared here, it returns a boolean.
     */
    boolean setPassPointNavMode(int mode);

    void setNaviOptions(OrderInfo orderInfo);

    CarMarker getCarMarker();

    void setBackgroundMode(boolean background);

    void arriveDestination();

    long getNaviDestinationId();

    void refreshRoute();

    long getRouteId();

    void reroute();

    void setCurrentRoute(NaviRoute route, boolean isNeedRemoveBadPoint);

    void destroy();

    void clearRoute();

    void stopCalcuteRouteTask();

    void updateDefaultPosition(LatLng point, float bearing);

    /**
     * Nested interfaces are implicitly public and static, so this one can be implemented without a
     * NaviController instance; planRoute takes it, and its one method receives a float.
     */
    interface RouteProgressListener {

        void onProgress(float progress);

    }

    /**
     * Registered through setRouteResultListener; its single method gets a boolean named
     * mandatoryLocal together with a NaviRoute, the same type that getCurrentRoute returns.
     */
    interface RouteResultListener {

        void onResult(boolean mandatoryLocal, NaviRoute route);

    }
}
