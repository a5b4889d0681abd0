// Stand-in for the navigation SDK's turn-by-turn engine: no routing or guidance runs; it keeps the points, the route and the last fix it is given, and a route calculation reports false.
package com.didi.common.navigation.internal.navi;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.navigation.data.NaviDayNightTypeEnum;
import com.didi.common.navigation.data.NaviMapTypeEnum;
import com.didi.common.navigation.data.NaviTypeEnum;

import app.listener.DayNightCallback;
import app.listener.DynamicRouteListener2;
import app.listener.LatestLocationListener;
import app.listener.NaviCallback;
import app.listener.OverSpeedListener;
import app.listener.RouteSearchCallback;
import app.listener.SearchOffRouteCallback;
import app.listener.TrafficPushListener;
import app.listener.TtsListener;
import app.navi.NavigationController;
import navigation.NaviRoute;
import app.route.model.ErrorDetail;
import app.route.model.LocationState;
import app.route.model.ModeType;
import app.route.model.TimeoutSettings;
import app.route.model.TraverseId;
import app.route.model.TraverseRule;
import log.LogListener2;

import java.util.List;

public class NaviEngine {
    private LatLng carPosition;
    private NaviRoute route;
    private boolean navigating;

    public NaviEngine(Context context, Map map) {
    }

    public void setNavigationLineWidth(int width) { }
    public boolean calculateRoute(NavigationController.DriverRouteRequest request, RouteSearchCallback callback) { return false; }
    public boolean startExtraRouteSearch(NavigationController.RouteRequest request, RouteSearchCallback callback) { return false; }
    public int addRoute(NavigationController.DriverRouteRequest request) { return -1; }
    public void removeRoute(int index) { }
    public boolean startNavi(NaviRoute r) { route = r; navigating = r != null; return navigating; }
    public void setNaviRoute(NaviRoute r) { route = r; }
    public NaviRoute getCurrentRoute() { return route; }
    public void stopNavi() { navigating = false; }
    public boolean simulateNavi() { return navigating; }
    public void stopSimulateNavi() { }
    public void onDestroy() { navigating = false; }
    public void setStartPosition(LatLng point) { }
    public void setDestinationPosition(LatLng point) { }
    public void setWayPoints(List<LatLng> points) { }
    public void onLocationChanged(LocationState state, int error, String info) {
        if (state != null && error == 0) {
            carPosition = new LatLng(state.latitude, state.longitude);
        }
    }
    public LatLng getCarPosition() { return carPosition; }
    public LatLng getReportCarPosition() { return carPosition; }
    public int getRemainDistance(int index) { return 0; }
    public int getRemainTime() { return 0; }
    public int getRemainTime(int index) { return 0; }
    public int getNaviTime() { return 0; }
    public int getNaviBarHight() { return 0; }
    public long getNaviDestinationId() { return 0L; }
    public boolean isNowNightMode() { return false; }
    public boolean setPassPointNavMode(int type) { return false; }
    public boolean playMannalVoice() { return false; }
    public void setNavigationLineMargin3DOffset(int top, int bottom, int left, int right) { }
    public void setNavigationLineMargin(int top, int bottom, int left, int right) { }
    public void setCarMarkerBitmap(BitmapDescriptor descriptor) { }
    public void setBusUserPoints(List<LatLng> points) { }
    public void setGuidelineDest(LatLng latLng) { }
    public void animateToCarPosition() { }
    public void forcePassNext() { }
    public void removeNavigationOverlay() { }
    public void showNaviOverlay(boolean show) { }
    public void setDidiOrder(ErrorDetail order) { }
    public void setDidiDriverPhoneNumber(String phone) { }
    public void setExtraStatisticalInfo(ModeType modeType) { }
    public void setUserAttachPoints(List<LocationState> points) { }
    public void onStatusUpdate(String name, int error, String info) { }
    public void setGetLatestLocationListener(LatestLocationListener listener) { }
    public void setGuideLineOpen(boolean open) { }
    public void setConfig(TimeoutSettings settings) { }
    public void stopCalcuteRouteTask() { }
    public void setDayNightMode(NaviDayNightTypeEnum mode) { }
    public void set3D(boolean is3D) { }
    public void setTraverId(boolean isDiffCity, TraverseRule rule, TraverseId id) { }
    public void setNavigationOverlayEnable(boolean enable) { }
    public void showCarMarkerInfoWindow(Map.CarMarkerInfoWindowAdapter adapter) { }
    public void hideCarMarkerInfoWindow() { }
    public void setSearchOffRouteCallback(SearchOffRouteCallback callback) { }
    public void setOffRouteEnable(boolean enable) { }
    public void setNaviCallback(NaviCallback callback) { }
    public void setDynamicRouteListener(DynamicRouteListener2 listener) { }
    public void setDynamicRouteState(boolean open) { }
    public void chooseNewRoute() { }
    public void chooseOldRoute() { }
    public void choseDaynamicRoute() { }
    public void setMarkerOvelayVisible(boolean visible) { }
    public void setDayNightModeChangeCallback(DayNightCallback callback) { }
    public void setNavLogger(LogListener2 listener) { }
    public void setNaviBarHighAndBom(int height, int bottom) { }
    public void setZoomToRouteAnimEnable(boolean enable) { }
    public void setNaviFixingProportion(float x, float y) { }
    public void setNaviFixingProportion2D(float x, float y) { }
    public void setNaviType(NaviTypeEnum type) { }
    public void setNaviMapType(NaviMapTypeEnum type) { }
    public void setIsShowCamera(boolean show) { }
    public void setIsPassNavi(boolean pass) { }
    public void setKeDaXunFei(boolean enable) { }
    public void setUseDefaultRes(boolean use) { }
    public void setVehicle(String vehicle) { }
    public void setNavOverlayVisible(boolean visible) { }
    public void setNaviRouteType(int type) { }
    public void setIsShowNaviLane(boolean show) { }
    public void setCrossingEnlargePictureEnable(boolean enable) { }
    public void setAutoChooseNaviRoute(boolean auto) { }
    public void setElectriEyesPictureEnable(boolean enable) { }
    public void switchToRoadType(boolean type) { }
    public void setCurrentPasspointIndex(int index) { }
    public void setTtsListener(TtsListener listener) { }
    public void setOverSpeedListener(OverSpeedListener listener) { }
    public void setTrafficForPushListener(TrafficPushListener listener) { }
    public void setTrafficIconPosition(int index, String id, LatLng latLng) { }
    public void setTrafficDataForPush(byte[] data) { }
}
