/*
 * Wraps one navigation engine that NaviFactory builds for a map, and forwards route calculation,
 * guidance control, overlay and display settings, and listener registration to it. Almost every
 * instance method first checks the engine field for null, then either does nothing or returns a
 * fixed default: false, 0, 0L, -1 or null. A listener on the map rebuilds the engine whenever the
 * map vendor changes; this class does not re-send settings or listeners that were applied to the
 * old engine. DriverRouteRequest carries the inputs for calculateRoute and addRoute, and
 * RouteRequest carries the inputs for the static searchExtraRoute.
 */
package app.navi;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.RouteConfig;
import com.didi.common.navigation.data.NaviDayNightTypeEnum;
import com.didi.common.navigation.data.NaviMapTypeEnum;
import com.didi.common.navigation.data.NaviTypeEnum;
import com.didi.common.navigation.internal.navi.NaviEngine;

import app.route.model.ErrorDetail;
import app.route.model.LocationState;
import app.route.model.ModeType;
import navigation.NaviRoute;
import app.route.model.SearchOptions;
import app.route.model.TimeoutSettings;
import app.route.model.TraverseId;
import app.route.model.TraverseRule;
import app.route.model.RouteSource;

import app.listener.SearchOffRouteCallback;
import app.listener.TrafficPushListener;
import app.listener.OverSpeedListener;
import app.listener.RouteSearchCallback;
import app.listener.NaviCallback;
import app.listener.TtsListener;
import app.listener.DynamicRouteListener2;
import app.listener.DayNightCallback;
import app.listener.LatestLocationListener;

import log.LogListener2;

import java.util.List;

public class NavigationController {

    /**
     * The vendor listener replaces this field with a new engine, so a reference taken earlier
     * through getNavi can point to a destroyed instance.
     */
    public NaviEngine navi;

    /**
     * Kept so the vendor listener can rebuild the engine for the same map through getMap.
     */
    public Map map;

    /**
     * Holds the application context, not the context passed to the constructor.
     */
    public Context context;

    public RouteConfig routeConfig;

    public static final String logTag = "eertheetrunhteddhroryfcqeqipo";

    public static final String routePlanTag = "tag_route_plan";

    public NavigationController(Context context, Map map) {
        // The engine is built from the application context and given a default line width of 10
        // right away; setNavigationLineWidth2 can override that later.
        this.navi = NaviFactory.createNavi(context.getApplicationContext(), map);
        this.navi.setNavigationLineWidth(10);
        this.map = map;
        this.context = context.getApplicationContext();
        map.addVendorChangeListener(new Map.OnVendorChangeListener() {
            @Override
            public void onVendorChanged(MapVendor vendor) {
                // If the factory returned null at construction, this check fails, so a vendor
                // change never creates an engine for that controller.
                if (navi != null) {
                    navi.onDestroy();
                    // recreate the navigation engine for the new map vendor
                    navi = NaviFactory.createNavi(getMap(NavigationController.this).getContext().getApplicationContext(), getMap(NavigationController.this));
                }
            }
        });
    }

    /**
     * Static and independent of any controller. Each call builds a fresh engine from the given
     * context and map. It returns false when the request, its start or end, or the callback is
     * null, or when the factory yields no engine; otherwise it returns the engine's answer for the
     * extra route search.
     */
    public static boolean searchExtraRoute(Context context, RouteRequest request, Map map, RouteSearchCallback callback) {
        if (request == null || request.start == null || request.end == null || callback == null) {
            return false;
        } else {
            NaviEngine navi = NaviFactory.createNaviFromContext(context, map);
            if (navi != null) {
                return navi.startExtraRouteSearch(request, callback);
            } else {
                return false;
            }
        }
    }

    /**
     * Uses no instance state. The 0.5 rounds to nearest if the caller truncates to int. At density
     * 2.0, 10 dp gives 20.5, which becomes 20 as an int; at density 1.5, 3 dp gives 5.0.
     */
    public final float dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (dp * scale + 0.5f);
    }

    /**
     * Replaces the width of 10 that the constructor set.
     */
    public void setNavigationLineWidth2(int width) {
        if (navi != null) {
            navi.setNavigationLineWidth(width);
        }
    }

    public void setNavigationLineMargin3DOffset(int top, int bottom, int left, int right) {
        if (navi != null) {
            navi.setNavigationLineMargin3DOffset(top, bottom, left, right);
        }
    }

    public void setNavigationLineMargin(int top, int bottom, int left, int right) {
        if (navi != null) {
            navi.setNavigationLineMargin(top, bottom, left, right);
        }
    }

    /**
     * False covers both a missing engine and a refusal by the engine.
     */
    public boolean setPassPointNavMode(int type) {
        if (navi != null) {
            return navi.setPassPointNavMode(type);
        } else {
            return false;
        }
    }

    public void setCarMarkerBitmap(BitmapDescriptor descriptor) {
        if (navi != null) {
            navi.setCarMarkerBitmap(descriptor);
        }
    }

    /**
     * Fails fast with false when origin, destination or the engine is missing. The lastLocation
     * fill-in below changes the caller's request object in place. On a second call with the same
     * request, lastLocation is already set and is not derived again, even if origin has changed.
     */
    public boolean calculateRoute(DriverRouteRequest request, RouteSearchCallback callback) {
        if (request == null || request.origin == null || request.destination == null || navi == null) {
            return false;
        } else {
            // without a last location, derive one from the request's origin
            if (request.lastLocation == null) {
                LocationState state = new LocationState();
                state.latitude = request.origin.latitude;
                state.longitude = request.origin.longitude;
                // speed is a double in the request but a float in LocationState, so precision may
                // be lost here.
                state.speed = (float) request.speed;
                state.accuracy = request.accuracy;
                state.heading = request.bearing;
                // The request timestamp becomes the location's elapsedTime unchanged; no unit
                // conversion is done.
                state.elapsedTime = request.timestamp;
                request.lastLocation = state;
            }
            return navi.calculateRoute(request,callback);
        }
    }

    /**
     * Builds a DriverRouteRequest whose origin is the driver location's own coordinates and whose
     * destination is latLng. The callback is passed to calculateRoute directly and is not stored
     * in the request's callback field. Unlike calculateRoute, this path never needs to derive
     * lastLocation, because it is given explicitly.
     */
    @Deprecated
    public boolean requestRoute(LocationState driverCurrentLoc, LatLng latLng, RouteSearchCallback originCallBack) {
        if (driverCurrentLoc == null || latLng == null || navi == null) {
            return false;
        } else {
            DriverRouteRequest request = new DriverRouteRequest(driverCurrentLoc, new LatLng(driverCurrentLoc.latitude, driverCurrentLoc.longitude), latLng);
            return navi.calculateRoute(request, originCallBack);
        }
    }

    public boolean startNavi(NaviRoute route) {
        if (navi != null) {
            return navi.startNavi(route);
        } else {
            return false;
        }
    }

    /**
     * Returns -1 when there is no engine; otherwise it returns whatever int the engine's addRoute
     * produces.
     */
    public int addRoute(DriverRouteRequest request) {
        int model;
        if (navi == null) {
            model = -1;
        } else {
            model = navi.addRoute(request);
        }
        return model;
    }

    /**
     * Forwards the index unchanged; no range check is done here.
     */
    public void removeRoute(int index) {
        if (navi != null) {
            navi.removeRoute(index);
        }
    }

    /**
     * Null means either no engine or whatever the engine itself returns.
     */
    public LatLng getCarPosition() {
        if (navi == null) {
            return null;
        } else {
            return navi.getCarPosition();
        }
    }

    public void setBusUserPoints(List<LatLng> points) {
        if (navi != null) {
            navi.setBusUserPoints(points);
        }
    }

    public NaviRoute getCurrentRoute() {
        if (navi == null) {
            return null;
        } else {
            return navi.getCurrentRoute();
        }
    }

    public void setGuidelineDest(LatLng latLng) {
        if (navi != null) {
            navi.setGuidelineDest(latLng);
        }
    }

    public void animateToCarPosition() {
        if (navi != null) {
            navi.animateToCarPosition();
        }
    }

    /**
     * The sequence argument goes to the engine untouched; without an engine the result is 0.
     */
    public int getRemainDistance(int sequence) {
        if (navi == null) {
            return 0;
        } else {
            return navi.getRemainDistance(sequence);
        }
    }

    /**
     * Uses the engine's no-argument getRemainTime, while getRemainTimeAtIndex uses the overload
     * that takes a sequence.
     */
    public int getRemainTime() {
        if (navi == null) {
            return 0;
        } else {
            return navi.getRemainTime();
        }
    }

    public int getRemainTimeAtIndex(int sequence) {
        if (navi == null) {
            return 0;
        } else {
            return navi.getRemainTime(sequence);
        }
    }

    /**
     * Go to the next Passpoint stage
     */
    public void forcePassNext() {
        if (navi != null) {
            navi.forcePassNext();
        }
    }

    public void removeNavigationOverlay() {
        if (navi != null) {
            navi.removeNavigationOverlay();
        }
    }

    public void showNaviOverlay(boolean show) {
        if (navi != null) {
            navi.showNaviOverlay(show);
        }
    }

    public void setDidiOrder(ErrorDetail errorDetail) {
        if (navi != null) {
            navi.setDidiOrder(errorDetail);
        }
    }

    public void setDidiDriverPhoneNumber(String phoneNumber) {
        if (navi != null) {
            navi.setDidiDriverPhoneNumber(phoneNumber);
        }
    }

    public void setExtraStatisticalInfo(ModeType modeType) {
        if (navi != null) {
            navi.setExtraStatisticalInfo(modeType);
        }
    }

    /**
     * Null without an engine, like getCarPosition, but it reads the engine's separate report
     * position.
     */
    public LatLng getReportCarPosition() {
        return navi != null ? this.navi.getReportCarPosition() : null;
    }

    public void setAttachPoints(List<LocationState> points) {
        if (this.navi != null) {
            this.navi.setUserAttachPoints(points);
        }
    }

    /**
     * Passes a status name, an int code and a text detail into the engine's onStatusUpdate,
     * unchanged.
     */
    public void reportStatusUpdate(String name, int localizeError, String info) {
        if (this.navi != null) {
            this.navi.onStatusUpdate(name, localizeError, info);
        }
    }

    /**
     * Feeds an externally obtained location into the engine through onLocationChanged, along with
     * the same int code and text detail used by reportStatusUpdate.
     */
    public void reportLocation(LocationState state, int localizeError, String info) {
        if (this.navi != null) {
            this.navi.onLocationChanged(state, localizeError, info);
        }
    }

    /**
     * The list reference is handed to the engine as is.
     */
    public void setWayPoints(List<LatLng> points) {
        if (this.navi != null) {
            this.navi.setWayPoints(points);
        }
    }

    public void setLatestLocationListener(LatestLocationListener latestLocationListener) {
        if (this.navi != null) {
            this.navi.setGetLatestLocationListener(latestLocationListener);
        }
    }

    public void setGuideLineOpen(boolean skin) {
        if (this.navi != null) {
            this.navi.setGuideLineOpen(skin);
        }
    }

    public void setConfig(TimeoutSettings mapId) {
        if (this.navi != null) {
            this.navi.setConfig(mapId);
        }
    }

    /**
     * Forwards to the engine's stopCalcuteRouteTask; calls on the result callback after this
     * depend on the engine.
     */
    public void cancelRouteCalculation() {
        if (this.navi != null) {
            this.navi.stopCalcuteRouteTask();
        }
    }

    public void stopNavi() {
        if (this.navi != null) {
            this.navi.stopNavi();
        }
    }

    /**
     * Only forwards to the engine. The navi field and the map's vendor listener both stay in
     * place, so later calls on this controller still reach the same engine object.
     */
    public void onDestroy() {
        if (this.navi != null) {
            this.navi.onDestroy();
        }
    }

    public void setDayNightMode(NaviDayNightTypeEnum mode) {
        if (this.navi != null) {
            this.navi.setDayNightMode(mode);
        }
    }

    public void set3D(boolean skin) {
        if (this.navi != null) {
            this.navi.set3D(skin);
        }
    }

    public void stopSimulation() {
        if (this.navi != null) {
            this.navi.stopSimulateNavi();
        }
    }

    /**
     * Forwards to the engine's setTraverId with the arguments unchanged.
     */
    public void setTraverseId(boolean isDiffCity, TraverseRule rule, TraverseId traverId) {
        if (this.navi != null) {
            this.navi.setTraverId(isDiffCity, rule, traverId);
        }
    }

    /**
     * False when there is no engine; otherwise it returns the engine's simulateNavi result.
     */
    public boolean startSimulation() {
        return this.navi != null ? this.navi.simulateNavi() : false;
    }

    public void setNavigationOverlayEnabled(boolean skin) {
        if (this.navi != null) {
            this.navi.setNavigationOverlayEnable(skin);
        }
    }

    public void showCarMarkerInfo(Map.CarMarkerInfoWindowAdapter carMarkerAdapter) {
        if (this.navi != null) {
            this.navi.showCarMarkerInfoWindow(carMarkerAdapter);
        }
    }

    public void hideCarMarkerInfoWindow() {
        if (this.navi != null) {
            this.navi.hideCarMarkerInfoWindow();
        }
    }

    public void setSearchOffRouteCallback(SearchOffRouteCallback originsearchOffRouteCallback) {
        if (this.navi != null) {
            this.navi.setSearchOffRouteCallback(originsearchOffRouteCallback);
        }
    }

    public void setOffRouteEnabled(boolean skin) {
        if (this.navi != null) {
            this.navi.setOffRouteEnable(skin);
        }
    }

    public void setNaviCallback(NaviCallback callback) {
        if (this.navi != null) {
            this.navi.setNaviCallback(callback);
        }
    }

    public void setDynamicRouteListener(DynamicRouteListener2 listener) {
        if (this.navi != null) {
            this.navi.setDynamicRouteListener(listener);
        }
    }

    public void setDynamicRouteState(boolean saveInstance) {
        if (this.navi != null) {
            this.navi.setDynamicRouteState(saveInstance);
        }
    }

    /**
     * chooseNewRoute, chooseOldRoute and chooseDynamicRoute each forward one engine call and
     * return nothing, so the caller gets no sign of success.
     */
    public void chooseNewRoute() {
        if (this.navi != null) {
            this.navi.chooseNewRoute();
        }
    }

    public void chooseOldRoute() {
        if (this.navi != null) {
            this.navi.chooseOldRoute();
        }
    }

    /**
     * Maps onto the engine's choseDaynamicRoute.
     */
    public void chooseDynamicRoute() {
        if (this.navi != null) {
            this.navi.choseDaynamicRoute();
        }
    }

    public void setMarkerOverlayVisible(boolean visible) {
        if (this.navi != null) {
            this.navi.setMarkerOvelayVisible(visible);
        }
    }

    /**
     * 0L stands in for "no destination id" when there is no engine.
     */
    public long getNaviDestinationId() {
        return this.navi != null ? this.navi.getNaviDestinationId() : 0L;
    }

    public int getNaviTime() {
        return this.navi != null ? this.navi.getNaviTime() : 0;
    }

    /**
     * Reports day mode (false) when there is no engine.
     */
    public boolean isNightMode() {
        return this.navi != null ? this.navi.isNowNightMode() : false;
    }

    public void setDayNightCallback(DayNightCallback callback) {
        if (this.navi != null) {
            this.navi.setDayNightModeChangeCallback(callback);
        }
    }

    /**
     * The engine's navigation bar height, or 0 without an engine.
     */
    public int getNaviBarHeight() {
        if (this.navi != null) {
            return this.navi.getNaviBarHight();
        }

        return 0;
    }

    public void setNavLogger(LogListener2 listener) {
        if (this.navi != null) {
            this.navi.setNavLogger(listener);
        }
    }

    /**
     * Forwards both values to the engine's setNaviBarHighAndBom in the same order.
     */
    public void setNaviBarHeightAndBottom(int height, int bottomPadding) {
        if (this.navi != null) {
            this.navi.setNaviBarHighAndBom(height, bottomPadding);
        }
    }

    public void setZoomToRouteAnimEnabled(boolean skin) {
        if (this.navi != null) {
            this.navi.setZoomToRouteAnimEnable(skin);
        }
    }

    public void setNaviRoute(NaviRoute response) {
        if (this.navi != null) {
            this.navi.setNaviRoute(response);
        }
    }

    /**
     * The two floats go to the engine's 3D fixing proportion; setNaviFixingProportion2D below
     * sends the same pair of floats to the 2D variant.
     */
    public void setNaviFixingProportion(float signature, float bottomPadding) {
        if (this.navi != null) {
            this.navi.setNaviFixingProportion(signature, bottomPadding);
        }
    }

    public void setNaviFixingProportion2D(float signature, float bottomPadding) {
        if (this.navi != null) {
            this.navi.setNaviFixingProportion2D(signature, bottomPadding);
        }
    }

    public void setNaviType(NaviTypeEnum naviType) {
        if (this.navi != null) {
            this.navi.setNaviType(naviType);
        }
    }

    public void setNaviMapType(NaviMapTypeEnum naviMapType) {
        if (this.navi != null) {
            this.navi.setNaviMapType(naviMapType);
        }
    }

    public void setIsShowCamera(boolean skin) {
        if (this.navi != null) {
            this.navi.setIsShowCamera(skin);
        }
    }

    public void setIsPassNavi(boolean skin) {
        if (this.navi != null) {
            this.navi.setIsPassNavi(skin);
        }
    }

    public void setXunFeiEnabled(boolean skin) {
        if (this.navi != null) {
            this.navi.setKeDaXunFei(skin);
        }
    }

    public void setDefaultResourcesEnabled(boolean skin) {
        if (this.navi != null) {
            this.navi.setUseDefaultRes(skin);
        }
    }

    /**
     * False when there is no engine; otherwise it returns the result of the engine's
     * playMannalVoice.
     */
    public boolean playManualVoice() {
        return this.navi != null ? this.navi.playMannalVoice() : false;
    }

    /**
     * The string is handed to the engine's setVehicle untouched.
     */
    public void setVehicleType(String visible) {
        if (this.navi != null) {
            this.navi.setVehicle(visible);
        }
    }

    public void setDestinationPosition(LatLng point) {
        if (this.navi != null) {
            this.navi.setDestinationPosition(point);
        }
    }

    public void setStartPosition(LatLng point) {
        if (this.navi != null) {
            this.navi.setStartPosition(point);
        }
    }

    public void setNavOverlayVisible(boolean visible) {
        if (this.navi != null) {
            this.navi.setNavOverlayVisible(visible);
        }
    }

    /**
     * The int route type is passed through with no check against any constants.
     */
    public void setNaviRouteType(int skin) {
        if (this.navi != null) {
            this.navi.setNaviRouteType(skin);
        }
    }

    public void setNaviLaneVisible(boolean visible) {
        if (this.navi != null) {
            this.navi.setIsShowNaviLane(visible);
        }
    }

    public void setCrossingEnlargePictureEnabled(boolean signature) {
        if (this.navi != null) {
            this.navi.setCrossingEnlargePictureEnable(signature);
        }
    }

    public void setAutoChooseNaviRoute(boolean visible) {
        if (this.navi != null) {
            this.navi.setAutoChooseNaviRoute(visible);
        }
    }

    public void setElectriEyesPictureEnabled(boolean skin) {
        if (this.navi != null) {
            this.navi.setElectriEyesPictureEnable(skin);
        }
    }

    public void switchRoadType(boolean visible) {
        if (this.navi != null) {
            this.navi.switchToRoadType(visible);
        }
    }

    /**
     * The index is not range-checked here.
     */
    public void setCurrentPasspointIndex(int visible) {
        if (this.navi != null) {
            this.navi.setCurrentPasspointIndex(visible);
        }
    }

    /**
     * After a vendor change this returns the rebuilt engine, not the one created in the
     * constructor.
     */
    public NaviEngine getNavi() {
        return this.navi;
    }

    public void setTtsListener(TtsListener listener) {
        if (this.navi != null) {
            this.navi.setTtsListener(listener);
        }
    }

    public void setOverSpeedListener(OverSpeedListener listener) {
        if (this.navi != null) {
            this.navi.setOverSpeedListener(listener);
        }
    }

    public void setTrafficForPushListener(TrafficPushListener listener) {
        if (this.navi != null) {
            this.navi.setTrafficForPushListener(listener);
        }
    }

    /**
     * The index, identifier and position are passed through to the engine unchanged.
     */
    public void setTrafficIconPosition(int index, String identify, LatLng latLng) {
        if (this.navi != null) {
            this.navi.setTrafficIconPosition(index, identify, latLng);
        }
    }

    /**
     * The raw bytes are passed through unparsed.
     */
    public void setTrafficDataForPush(byte[] data) {
        if (this.navi != null) {
            this.navi.setTrafficDataForPush(data);
        }
    }

    /**
     * Static accessor that the anonymous vendor listener uses to reach this controller's map; a
     * null argument throws NullPointerException.
     */
    public static Map getMap(NavigationController originNavigationController) {
        return originNavigationController.map;
    }


    /**
     * A mutable holder. The constructors set only origin, destination and optionally lastLocation;
     * every other field keeps its Java default except index (0) and enabled (true). calculateRoute
     * requires a non-null origin and destination.
     */
    public static class DriverRouteRequest {
        public String orderId;

        public String city;

        public String label;

        /**
         * Passed along inside the request; the remaining-distance and remaining-time getters take
         * their own sequence argument instead of reading this field.
         */
        public int sequence;

        /**
         * Meant to hold one of PRIORITY_LOW, PRIORITY_MID or PRIORITY_HIGH, though nothing here
         * enforces that.
         */
        public int priority;

        public RouteSource source;

        public SearchOptions searchOptions;

        public String orderType;

        public String vehicleType;

        public String phone;

        public String vehicleNumber;
        public int index = 0;

        public String driverName;

        public String plateNumber;

        //速度
        public double speed;
        public int accuracy;
        //方向角
        public float bearing;

        public long durationMillis;

        public boolean needConfirm;

        public boolean enableVoice;

        //时间戳
        public long timestamp;
        //路线结果callback
        public RouteSearchCallback callback;
        public int statusCode;
        //开始点
        public LatLng origin;
        //目标点
        public LatLng destination;
        // filled from origin by calculateRoute when missing
        public LocationState lastLocation;
        public boolean enabled = true;

        /**
         * Leaves lastLocation null, so calculateRoute fills it from origin, speed, accuracy,
         * bearing and timestamp; set those fields before calling.
         */
        public DriverRouteRequest(LatLng origin,
                                  LatLng destination) {
            this.origin = origin;
            this.destination = destination;
        }


        /**
         * Supplies lastLocation directly, so calculateRoute uses it as given and ignores the
         * speed, accuracy, bearing and timestamp fields for this purpose.
         */
        public DriverRouteRequest(LocationState lastLocation,
                                  LatLng origin, LatLng destination) {
            this.lastLocation = lastLocation;
            this.origin = origin;
            this.destination = destination;
        }

        /**
         * Larger means more urgent: HIGH is 2, MID is 1, LOW is 0. A new request has priority 0,
         * which equals PRIORITY_LOW.
         */
        public static final int PRIORITY_HIGH = 2;
        public static final int PRIORITY_LOW = 0;
        public static final int PRIORITY_MID = 1;
    }

    public static class RouteMode {
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
    }

    /**
     * The input for searchExtraRoute, which rejects the request unless start and end are both
     * non-null.
     */
    public static class RouteRequest {
        public boolean avoidToll, avoidFerry, avoidHighway, useCache, autoRefresh;

        public int trafficMode;

        //开始点
        public LatLng start;
        //结束点
        public LatLng end;

        public boolean showOverview;

        public String vehicleNumber;

        public float proportion;

        public int retryCount;

        public List<LatLng> viaPoints;

        public RouteSource routeSource;

        public boolean avoidCongestion;

        public String plateNumber;

        public SearchOptions driverInfo;

        public boolean highSpeedFirst;

        /**
         * Enables autoRefresh, showOverview and useCache and sets retryCount to 0. The avoid
         * flags, avoidCongestion and highSpeedFirst stay false, trafficMode and proportion stay 0,
         * and viaPoints stays null.
         */
        public RouteRequest(LatLng start,
                            LatLng end) {
            this.autoRefresh = true;
            this.showOverview = true;
            this.retryCount = 0;
            this.useCache = true;
            this.start = start;
            this.end = end;
        }
    }
}
