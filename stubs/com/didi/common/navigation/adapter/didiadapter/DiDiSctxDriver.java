// Stand-in for the navigation SDK's DiDi trip-sync driver: no engine runs, it keeps the trip state and the last fix it is given.
package com.didi.common.navigation.adapter.didiadapter;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.navigation.data.DriverNavType;

import app.map2.MapElement;
import app.navi.NavigationController;
import navigation.NaviRoute;
import app.route.model.LocationState;
import callback.GetLatestLocationListener;
import callback.NaviCallback;
import callback.RouteSearchCallback;
import callback.SearchOffRouteCallback;
import navdata.DriverProperty;
import navlog.NavLogger;

import java.util.ArrayList;
import java.util.List;

public class DiDiSctxDriver implements sctx.SctxDriver {
    private boolean started;
    private LatLng carPosition;
    private LatLng destination;

    public DiDiSctxDriver(Context context, Map map) {
    }

    @Override public void start(String orderId, int bizType, int eta) { started = true; }
    @Override public void stop() { started = false; }
    @Override public void destroy() { started = false; }
    @Override public boolean isSctxStarted() { return started; }
    @Override public LatLng getCarPosition() { return carPosition; }
    @Override public LatLng getReportCarPosition() { return carPosition; }
    @Override public boolean isArriveDest() { return false; }
    @Override public int getRemainTime() { return 0; }
    @Override public Marker getCarMarker() { return null; }
    @Override public ArrayList<NaviRoute> startSctxNavi(NavigationController controller) { return new ArrayList<>(); }
    @Override public boolean IsMandatoryLocalNav() { return false; }
    @Override public boolean checkNaviRequriedOptions() { return started && destination != null; }

    @Override
    public void setStartDestinationPosition(LocationState start, LatLng dest) {
        modifyDestination(start, dest);
    }

    @Override
    public void modifyDestination(LocationState start, LatLng dest) {
        onLocationChanged(start, 0, null);
        destination = dest;
    }

    @Override
    public void onLocationChanged(LocationState location, int error, String reason) {
        if (location != null && error == 0) {
            carPosition = new LatLng(location.latitude, location.longitude);
        }
    }

    @Override public void setMarkerOvelayVisible(boolean visible) { }
    @Override public void setSearchOffRouteCallback(SearchOffRouteCallback callback) { }
    @Override public void setLocationMarkerBitmap(BitmapDescriptor bitmap) { }
    @Override public void setSearchRouteCallbck(RouteSearchCallback callback) { }
    @Override public void setDriverProperty(DriverProperty property) { }
    @Override public void setDriverConfig(boolean enabled, DriverNavType navType) { }
    @Override public void zoomToNaviRoute(List<LatLng> points) { }
    @Override public void zoomToNaviRoute(List<LatLng> points, List<MapElement> elements) { }
    @Override public void setTrafficIconPosition(int type, String id, LatLng position) { }
    @Override public void setNaviCallback(NaviCallback callback) { }
    @Override public void setGetLatestLocationListener(GetLatestLocationListener listener) { }
    @Override public void setCarMarkerBitmap(BitmapDescriptor bitmap) { }
    @Override public void setNavigationLineMargin(int left, int top, int right, int bottom) { }
    @Override public void setZoomPointsElements(List<LatLng> points, List<MapElement> elements) { }
    @Override public void setZoomPoints(List<LatLng> points) { }
    @Override public void pause4Navigation(NavigationController controller) { }
    @Override public void resumeAfterNavigation(NavigationController controller) { }
    @Override public void setRetryCount(int count) { }
    @Override public void setNavLogger(NavLogger logger) { }
    @Override public void setClientVersion(String version) { }
    @Override public void onStatusUpdate(String name, int status, String description) { }
}
