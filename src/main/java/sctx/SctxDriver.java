/*
 * Declares a driver-side implementation. Setters hand it marker bitmaps, callbacks, the driver
 * property and config. start begins work for an order id with a business type and an eta, and stop
 * and destroy end it. pause4Navigation and resumeAfterNavigation take a NavigationController, and
 * startSctxNavi returns the routes it yields as an ArrayList. onStatusUpdate and onLocationChanged
 * take status and location input.
 */
package sctx;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Driver side of trip sync (SCTX): one vendor's adapter, made by SctxFactory.createDriver.
 */
public interface SctxDriver {
    void setMarkerOvelayVisible(boolean visible);

    void setSearchOffRouteCallback(SearchOffRouteCallback callback);

    void setLocationMarkerBitmap(BitmapDescriptor bitmap);

    void setSearchRouteCallbck(RouteSearchCallback callback);

    void setDriverProperty(DriverProperty property);

    void setDriverConfig(boolean enabled, DriverNavType navType);

    void start(String orderId, int bizType, int eta);

    void stop();

    void destroy();

    LatLng getReportCarPosition();

    void zoomToNaviRoute(List<LatLng> points);

    /**
     * Same as the one-list overload, with map elements added alongside the points.
     */
    void zoomToNaviRoute(List<LatLng> points, List<MapElement> elements);

    void setTrafficIconPosition(int type, String id, LatLng position);

    void setNaviCallback(NaviCallback callback);

    void setGetLatestLocationListener(GetLatestLocationListener listener);

    boolean isArriveDest();

    int getRemainTime();

    void setCarMarkerBitmap(BitmapDescriptor bitmap);

    void setStartDestinationPosition(LocationState start, LatLng destination);

    void setNavigationLineMargin(int left, int top, int right, int bottom);

    void setZoomPointsElements(List<LatLng> points, List<MapElement> elements);

    void setZoomPoints(List<LatLng> points);

    boolean isSctxStarted();

    void pause4Navigation(NavigationController controller);

    void resumeAfterNavigation(NavigationController controller);

    Marker getCarMarker();

    LatLng getCarPosition();

    void setRetryCount(int count);

    ArrayList<NaviRoute> startSctxNavi(NavigationController controller);

    /**
     * Takes the same start-and-destination pair as setStartDestinationPosition.
     */
    void modifyDestination(LocationState start, LatLng destination);

    boolean IsMandatoryLocalNav();

    boolean checkNaviRequriedOptions();

    void setNavLogger(navlog.NavLogger logger);

    void setClientVersion(String version);

    void onStatusUpdate(String name, int status, String description);

    void onLocationChanged(LocationState location, int error, String reason);
}
