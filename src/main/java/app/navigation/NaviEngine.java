/*
 * Declares the contract of a navigation engine as int and string constants, nested callback and
 * listener interfaces, a small mutable config class, and the setters, actions and queries a caller
 * uses. A caller supplies start, destination and way points, a map view, display options and
 * listeners through setters. It then starts, simulates or stops navigation and reads progress
 * values such as remaining time and distance. Route searches take a SearchRouteCallback whose
 * methods carry the search start, a result list with search and trace ids, or a failure. Guidance
 * events flow out through the many NaviCallback methods, and route loss and recovery flow out
 * through LostListener.
 */
package app.navigation;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import navigation.NaviRoute;
import routing.NaviRouteRequester;
import app.navi2.TrafficInfo;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.BitmapDescriptor2;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.MapElement;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.json.PassengerRouteParam;
import com.didi.navi.outer.json.RouteDownloader;
import com.didi.navi.outer.json.TrafficData;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationStateWrapper;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;

import map.traffic.MapTrafficIcon;

import match.MatchedRouteInfo;

import listener.NavLostListener;

import lane.LaneInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Any implementation must also implement every method inherited from NavLostListener, so a
 * NaviEngine can be passed wherever that listener type is accepted.
 */
public interface NaviEngine extends NavLostListener {
    /**
     * Navigation modes are consecutive codes 0 to 2, with 0 meaning none; being plain ints,
     * nothing in the types stops other values being passed.
     */
    public final static int NAVI_MODE_NONE = 0;
    public final static int NAVI_MODE_GPS = 1;
    public final static int NAVI_MODE_NETWORK = 2;

    public static final int DEFAULT_ROUTE_TYPE = 1;

    public final static int MAX_ROUTE_LIMIT = 7;

    /**
     * Constants written without modifiers are still public static final because they sit in an
     * interface. DEFAULT_ROUTE_TYPE above equals ROUTE_TYPE_FASTEST at 1, and the value 2 belongs
     * to neither route type.
     */
    int ROUTE_TYPE_FASTEST = 1;
    int ROUTE_TYPE_SHORTEST = 3;

    /**
     * Lane mode values match the lane counts in their names, 1, 2 and 4; no constant has the value
     * 3.
     */
    public final static int LANE_MODE_FOUR = 4;
    public static final int LANE_MODE_ONE = 1;
    public static final int LANE_MODE_TWO = 2;
    /**
     * First and last route indices span the six positions 0 to 5 inclusive, one fewer than
     * MAX_ROUTE_LIMIT of 7.
     */
    public final static int ROUTE_INDEX_FIRST = 0;
    public final static int ROUTE_INDEX_LAST = 5;
    /**
     * Light states are sparse codes 0, 1, 3, 5 and 6, so codes 2 and 4 have no name. Because the
     * maximum is 7, one past the largest code 6, an array indexed directly by state needs length
     * 7.
     */
    public final static int LIGHT_STATE_OFF = 0; // 暗灯
    public final static int LIGHT_STATE_RED = 1; // 红灯
    public final static int LIGHT_STATE_YELLOW = 3; // 黄灯
    public final static int LIGHT_STATE_FLASH = 6; // 闪灯
    public final static int LIGHT_STATE_GREEN = 5; // 绿灯
    public final static int LIGHT_STATE_MAX = 7; // 最大索引
    /**
     * The four image names form a two-by-two set: day or night, crossed with the plain or v2
     * variant.
     */
    public final static String RED_GREEN_LIGHT_IMAGE = "red_green_light.png";
    public final static String RED_GREEN_LIGHT_NIGHT_IMAGE = "red_green_light_night.png";
    public final static String RED_GREEN_LIGHT_V2_IMAGE = "red_green_light_v2.png";
    public final static String RED_GREEN_LIGHT_NIGHT_V2_IMAGE = "red_green_light_night_v2.png";
    int LANE_DISTANCE_METERS = 50;

    /**
     * At -1 this lies below ROUTE_INDEX_FIRST of 0, so it can never collide with a valid route
     * index.
     */
    final public static int INVALID_INDEX = -1;
    /**
     * The search count of 4 is one below this search limit of 5, and both are below
     * MAX_ROUTE_LIMIT of 7.
     */
    public static final int SEARCH_ROUTE_LIMIT = 5;
    int SEARCH_ROUTE_COUNT = 4;
    /**
     * Route states run 1 to 4 and are declared out of order, with no state 0, so a
     * zero-initialised int field holds none of them.
     */
    int ROUTE_STATE_FOUR = 4;
    int ROUTE_STATE_ONE = 1;
    int ROUTE_STATE_TWO = 2;
    public static final int ROUTE_STATE_THREE = 3;
    /**
     * Sixty seconds is 60000 ms, twelve times the default NaviConfig intervalMillis of 5000.
     */
    public static final int REFRESH_INTERVAL_SECONDS = 60;

    public static final int REQUEST_STATE_LIMIT = 6;

    public interface SearchRouteCallback {
        void onSearchStart();

        /**
         * The result list arrives as an ArrayList of NaviRoute together with two string ids, while
         * the failure method below carries no reason, so implementers cannot tell one failure
         * cause from another.
         */
        void onSearchResult(ArrayList<NaviRoute> curRouteList, String searchRouteId, String traceId);

        void onSearchFail();

    }

    public interface NavigationRequestStateCallback {
        void onRequestStart(@NonNull NavigationStateWrapper state);

        void onRequestSuccess(@NonNull NavigationStateWrapper state);

        void onRequestCancel(@NonNull NavigationStateWrapper state);

        void onRequestFail(@NonNull NavigationStateWrapper state);
    }

    /**
     * Describes a position as an index out of a count, plus a type and a finished flag; nothing
     * here ties the index to the range 0 to count minus one.
     */
    public interface RouteStatus {

        int getType();

        boolean isFinished();

        int getIndex();

        int getCount();
    }


    /**
     * A class nested in an interface is implicitly public and static, so it can be created without
     * an engine. Its fields are public and mutable, and a new instance starts at 5000 ms timeout,
     * 5000 ms interval and 10 retries.
     */
    class NaviConfig {
        public int timeoutMillis = 5000;

        public int intervalMillis = 5000;

        public int retryCount = 10;
    }

    void setConfig(NaviConfig config);

    void setNavigationRequestStateCallback(NavigationRequestStateCallback callback);

    /**
     * 偏航监听器
     */
    interface LostListener {
        /**
         * The set, change and clear events each pass the route list with a source string, and only
         * onRouteChanged adds a boolean flag.
         */
        void onRouteSet(ArrayList<NaviRoute> navigationRoutes, String source);

        void onRouteChanged(ArrayList<NaviRoute> navigationRoutes, String source, boolean isRouteist);

        void onRouteCleared(ArrayList<NaviRoute> navigationRoutes, String source);

        void onLostStart();

        /**
         * Among the lost-phase events, only the timeout carries a payload, an int count.
         */
        void onLostTimeout(int count);

        void onRecovered();

        void onLostEnd();

        void onLostFinished();
    }

    /**
     * This has a single abstract method, so a lambda can implement it.
     */
    interface RouteAvailableCallback {

        void onRouteAvailable(NaviRoute route);

    }


    int getNaviTime();

    /**
     * 设置startPoint
     */
    void setStartPosition(LocationFix startPoint);

    /**
     * 设置终点
     */
    void setDestinationPosition(LatLng destPoint);

    /**
     * 设置途经点
     */
    void setWayPoints(List<LatLng> points);

    /**
     * Unlike setWayPoints, which takes LatLng values, this takes LocationFix values, the same type
     * setStartPosition uses.
     */
    void setUserAttachPoints(List<LocationFix> attachPoints);

    /**
     * 设置默认线条宽度
     */
    void setNavigationLineWidth(int width);

    /**
     * 设置导航路径坐标系统边界
     */
    void setNavigationLineMargin(int left, int top, int right, int bottom);

    /**
     * 2D导航设置固定地图位置的比例
     */
    void setNaviFixingProportion2D(float x, float y);

    /**
     * 3D导航设置固定地图位置的比例
     */
    void setNaviFixingProportion(float x, float y);

    /**
     * Uses the same left, top, right, bottom argument order as setNavigationLineMargin, so
     * swapping the two calls' argument order compiles but shifts the wrong sides.
     */
    void setNavigationLineMargin3DOffset(int left, int top, int right, int bottom);

    void setMultipleRoutes(boolean isShow);

    void setNaviBarHighAndBom(int bottomMargin, int isShowLeftTopAndBottomMargin);

    void setNavigationOverlayEnable(boolean isOpenSdk);

    void setCurRouteNameViewSpaceY(float marginTop);

    /**
     * Starting and simulating both return a boolean. Stopping them uses two separate void methods,
     * stopNavi and stopSimulateNavi, so a simulated run has its own stop call.
     */
    boolean startNavi();

    void onDestroy();

    int getNaviBarHight();

    void setNaviCallback(NaviCallback softEngineCallback);

    void setMapView(MapView mapView);

    void setDidiDriverPhoneNumber(String phone);

    void setDidiOrder(OrderInfo orderInfo);

    long getNaviDestinationId();

    void setGuideInfo(NaviPoi sp, String name);

    void stopNavi();

    /**
     * calculate route
     */
    boolean calculateRoute();

    /**
     * calculate route
     */
    boolean calculateRoute(int op);

    /**
     * Uses the same NaviRoute type that the search and lost callbacks deliver in lists, so a route
     * from those lists can be passed straight in.
     */
    void setNaviRoute(NaviRoute route);

    NaviRoute getCurrentRoute();

    boolean simulateNavi();

    void setMinNaviLevel(int level);

    void setMaxNaviLevel(int level);

    void set3D(boolean is3D);

    void chooseOldRoute();

    void chooseNewRoute();

    void setBusUserPoints(List<LatLng> busUserPoints);

    void setCarMarkerBitmap(BitmapDescriptor2 bitmap);

    void setCarMarkerZIndex(float zIndex);

    void setLostListener(LostListener listener);

    void setOffRouteEnable(boolean enable);

    boolean setPassPointNavMode(int passPointRoadOpt);

    void setNaviMissionListener(NaviMissionListener missionListener);

    void showNaviOverlay(boolean isShow);

    /**
     * Capitalised names such as SwitchToRoadType, FullScreen2D and IsMandatoryLocalNav must be
     * matched exactly by implementations, because Java names are case-sensitive.
     */
    void SwitchToRoadType(int type, int extra);

    void FullScreen2D(int autoChangeFull);

    boolean playMannalVoice();

    String getNGVoiceContent(int mode);

    void resumeCalcuteRouteTaskStatus();

    boolean calculatePassengerRoute(PassengerRouteParam param);

    boolean IsMandatoryLocalNav();

    void removeNavigationOverlay();

    LatLng getCarPosition();

    /**
     * Differs from the next overload only by the trailing routeType int; ROUTE_TYPE_FASTEST 1 and
     * ROUTE_TYPE_SHORTEST 3 are the route types declared here. The four adjacent booleans are
     * matched purely by position, so swapping two of them still compiles.
     */
    boolean startExtraRoutesearch(SearchRouteCallback searchRouteCallback, LatLng startPoint, LatLng endPoint, float angle, boolean isSearchNavi, boolean b, boolean b1, boolean b2, List<LatLng> passPoints, int routeType);


    /**
     * Both overloads take the SearchRouteCallback first and the start and end points next, then
     * return a boolean.
     */
    boolean startExtraRoutesearch(SearchRouteCallback searchRouteCallback, LatLng startPoint, LatLng endPoint, float startPointAngle, boolean canHaveTails, boolean isAutoSearch, boolean isTimeChanged, boolean isAvoidChangePreference, List<LatLng> mNaviPassPoints);

    void setAvoidHighway(boolean avoidHighway);

    void setAvoidToll(boolean avoidToll);

    void setShortestTimeOrShortestDist(boolean isTrueTime);

    void setAutoSetNaviMode(boolean autoSetNaviMode);

    void dynamicRouteChoose();

    void setDayNight(boolean isDayNight);

    void setRealDayNight(boolean isDayNight);

    void setUseDefaultRes(boolean useDefaultRes);

    void setDynamicRouteState(boolean openDynamic);

    void setAutoChooseNaviRoute(boolean setAutoChooseNaviRoute);

    void setVehicle(String maxWidth);

    void setElementsInDestBestView(Map<MapElement, Integer> elementMap, boolean isShow);

    void setGuidelineDest(LatLng destinationPosition);

    int getRouteABTest();

    void setAccidentDialogState(long accidentId, boolean state);

    void setTrafficDialogState(long trafficProviderId, boolean state);

    boolean isNight();

    void stopSimulateNavi();

    void sendActionToNG(int commandId);

    void setElectriEyesPictureEnable(boolean enable);

    void setCrossingEnlargePictureEnable(boolean enable);

    void setMarkerOvelayVisible(boolean isVisible);

    void setRoadNameMarkerVisible(boolean isVisible);

    void setNavOverlayVisible(boolean isVisible);

    /**
     * Deprecated; the overload declared further down keeps the oversea flag and route requester
     * but takes a TrafficInfo in place of the three strings.
     */
    @Deprecated
    void setTraverId(boolean isOversea, String cityId, String mapCityId, String map_version, NaviRouteRequester routeRequester);

    int getRemainTime();

    /**
     * Remaining time and distance take an int index, while getRemainTime above takes none;
     * INVALID_INDEX of -1 is the declared value outside the valid index range.
     */
    int getRemainingTime(int index);

    int getRemainingDistance(int index);

    float getTurnDistancePercent();

    void stopCalcuteRouteTask();

    void naviMissionDialogShow(long id);

    void naviMissionDialogDisMiss();

    public String getVersion();

    public void setZoomToRouteAnimEnable(boolean isEnable);

    public void setTtsListener(TtsListener listener);

    public void showCarMarkerInfoWindow(DidiMap.InfoWindow infoWindow);

    public void hideCarMarkerInfoWindow();

    public void notifyBigShow(boolean isShow, float infoHeight);

    public void setKeDaXunFei(boolean isKedaxunfei);

    public void setGetLatestLocationListener(LatestLocationListener listener);

    public void setOverSpeedListener(OverSpeedListener listener);

    public void setSearchRouteCallbck(SearchRouteCallback searchRouteCallbck);

    public void setTestData(byte[] data);

    public void setTrafficForPushListener(TrafficDataListener trafficForPushListener);

    public void setTrafficData(TrafficData trafficData);

    /**
     * Traffic can be supplied either as a parsed TrafficData through setTrafficData or as raw
     * bytes here, and setTestData also takes raw bytes.
     */
    public void setTrafficDataForPush(byte[] data);

    public void setSimTickCountCallBack(boolean isSimTickCount);

    public void simTickCountIncrease();

    public void setmManualFullScreen(boolean isFilFullScreen);

    public void forcePassNext();

    public void setDebug(boolean isDebug);

    public void setRouteDownloader(RouteDownloader routeDownloader);

    public void setDynamicRouteListener(DynamicRouteListener dynamicRouteListener);

    public void setDefaultRouteDownloader(RouteDownloader routeDownloader);

    public RouteDownloader getRouteDownloader();

    public MatchedRouteInfo getMatchedRouteInfo();

    public int getRecentlyPassedIndex();

    public LatLngBounds getRouteBounds(List<LatLng> latLngs);

    public void zoomToLeftRoute(List<LatLng> oriroads, List<MapElement> elements);

    /**
     * Adds an int type to the two-list overload; a third, argument-free zoomToLeftRoute is
     * declared further down, separate from zoomToLeftRoute2D.
     */
    public void zoomToLeftRoute(List<LatLng> oriroads, List<MapElement> elements, int type);

    public void animateToCarPosition();

    public void animateToCarPositionAndLevel(int level);

    public void zoomToLeftRoute2D();

    public void zoomToNaviRoute();

    public void setTraverId(boolean isOversea, TrafficInfo info, NaviRouteRequester routeRequester);

    /**
     * @param bVarRouteId 语音助手状态
     */
    public void setVoiceAssistantState(int bVarRouteId);

    public void zoomToLeftRoute();

    public void zoomtoLevel(int start);

    /**
     * Only onGuideStep has a default body, so an implementer must write every other method,
     * including the deprecated ones. isRouteVisible and queryState are the only members here that
     * return values rather than void.
     */
    interface NaviCallback {

        void onAlertText(String alertText);

        void onNaviStart();

        void onTrafficEnabled(boolean isTrfficEabled);

        void onParallelRoadInfo(ParallelRoadInfo parallelRoadInfo);

        void onZoomChanged(int level);

        void onOverviewChanged(boolean isOverView);

        void onArrivalInfo(NavArrivedEventBackInfo arrivalInfo);

        void onNoticeShow(String noticeContent, boolean isSpeak);

        void onLaneInfo(LaneInfo lainInfo);

        void onHighwayFacilities(ArrayList<NavHighwayFacility> facility);

        void onLostVoice(NavLostVoicesInfo vocieInfo);

        void onTrafficIconShow(MapTrafficIcon trafficIcon, boolean isNight);

        void onRoadNameChanged(String name);

        void onServiceAreas(ArrayList<NavHighwayFacility> avoidLineMotorwayList);

        void onFinishGuide();

        void onRouteCallbacksAttached(String routeId, RouteAttachInfo routeAttachInfo, RouteAttachData routeAttachData);

        void onCameraCenter(LatLng cameraLatLng);

        void onTurnIndexChanged(int index);

        void onBubbleClick(@NonNull ClickBlockBubbleParam param);

        boolean isRouteVisible();

        void onSetDistanceToNextEvent(int restDistance);

        void onExploreCameraEvent(ArrayList<ExploreCameraInfo> cameraInfos);

        void onSetTrafficEvent(List<Long> trafficList);

        void onNaviReady();

        void onMapReady();

        void onSatelliteReady();

        void onRouteReady();

        void onRefresh();

        void onRouteRefreshed();

        void onDestinationNear();

        void onEnterTunnel();

        void onLaneReady();

        void onCalcDone();

        void onProgressTick(int tick);

        void onCarTypeChanged(String carType);

        void onProgressChanged(int progress);

        void onRemainChanged(int remain);

        void onGuideEnd();

        void onRouteStart();

        void onWarning(String msg);

        void onSignUpdate(@Nullable String routeId, @Nullable Drawable sign);

        /**
         * The empty default body means implementations that do not override this silently ignore
         * guide steps.
         */
        default void onGuideStep(int step, NavigationLaneDescriptor lane) {
        }

        void onGuideCancel();

        void onRouteUpdate(List<MapTrafficIcon> trafficIcons);

        void onRequestVoiceToast(String msg);

        void onTextChanged(String text);

        void onTextVisible(String routeId, boolean isOverView);

        void onRouteIdChanged(long routeId);

        void onIconUpdate(String routeId, Drawable sign, int uiType);

        void onNightModeChanged(boolean isNight);

        void onTunnelState(boolean isNight);

        void onCameraVisible(boolean isNight);

        void onRouteGeometry(String routeId, List<LatLng> pointsOnRoute);

        void onLocationUpdate(int type, double distance, float axis);

        void onRerouteHint();

        void onOverSpeed(boolean isNight);

        void onTrafficJamAlert(long trafficId, String alert);

        void onSoundToggle(boolean isNight);

        void onEnterOverview();

        /**
         * The route id here is an int, while onRouteIdChanged and onCameraAlert take a long and
         * most other callbacks take a String, so ids cannot be compared across callbacks without
         * conversion.
         */
        void onBroadcastUpdate(int routeId, int deviation, long timeOut);

        void onSpeedInfo(NavSpeedInfo navigationSimpleSpeedInfo);

        void onSpeedLimitChanged(int limitSpeed);

        void onNoticeText(String noticeText);

        void onDriverYaw(DriverYawReason driverYaw);

        void onTrafficCause(TrafficCauseInfo causeInfo);

        void onTrafficResult(NavigationTrafficResult result);

        void onTrafficRefresh();

        void onBadgeUpdate(String routeId, Drawable badge);

        void onImageSwitch(String routeId, String imagePath);

        void onStreetView(StreetViewOfDest streetViewOfDest);

        void onASRStart();

        void onASREnd();

        void onMuteChanged(boolean isNight);

        void onMute(boolean isNight);

        void onRouteSegment(MapTrafficIcon trafficIcon);

        void onRouteSegmentsUpdate(List<MapTrafficIcon> trafficIcons);

        void onRouteListReady(String routeId, List<NaviRoute> navigationRoute, int type);

        void onSearchCallbacks(String openId, ArrayList<ExploreCameraInfo> cameraInfos);

        void onRouteFailed();


        void onCameraAlert(long routeId, int type, int spaceTime);

        void onArrived(String routeId, NavArrivedEventBackInfo arrivalInfo);

        void onCustomAction();

        void onCrossingVisible(boolean isNight);

        /**
         * Route ids arrive as a primitive long array together with an int, unlike the single long
         * in onRouteIdChanged.
         */
        void onRouteIdsUpdated(int pass, long[] driverYaw);

        void onRouteSelected(NaviRoute routes);

        void onRoutePoints(ArrayList<Integer> driverYaw, ArrayList<LatLng> searchRouteCallbacks);

        void onRouteRecalculate();

        void onPanelUpdate(String routeId, NavigationLaneDescriptor laneDescriptor);

        void onMapClear();

        void onMatched();

        void onVoiceTips(String voiceTips);

        void onStatusMessage(int code, String message);

        int queryState();

        /**
         * Deprecated but still abstract, so it and the two legacy methods below must still be
         * implemented.
         */
        @Deprecated
        void onLegacyStart();

        @Deprecated
        void onLegacyReset();

        /**
         * Receives a PointOffset, a mutable holder of latitude, longitude and level.
         */
        @Deprecated
        void onLegacyPoint(PointOffset pointOffset);
    }

    /**
     * This has a single abstract method returning a boolean per route id and byte array, so a
     * lambda can implement it; the explicit static is redundant for a member interface.
     */
    public static interface TrafficDataListener {
        boolean onTrafficData(long routeId, byte[] bytes);
    }
}
