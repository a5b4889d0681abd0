/*
 * Declares the contract of a route guidance engine, with most queries keyed by a long route id.
 * Route data enters through addRouteData and setRouteSegments. Location comes in through
 * updateGpsPoint, updateRoutePoints and the raw byte feed. Results come back as plan descriptors,
 * guide and lane state, matched points, sections, events and remaining-traffic summaries. The
 * remaining methods switch voice, GPS, day/night, display, route and navigation modes, and
 * clearRoutes drops route data.
 */
package app.navi.route;

import com.didi.hawiinav.core.enlarge.EnlargeMapLoader;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.hawiinav.swig.RGTemporaryVoiceTypeEnum;
import com.didi.hawiinav.swig.RGTemporaryVoice_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;
import com.didi.navi.outer.json.RouteResult;

import match.MatchedRouteInfo;
import navdata.NaviData;
import route.RouteData;
import traffic.RemainTrafficInfo;

import java.util.List;

public interface RouteEngine {

    NavigationPlanDescriptor getRoutePlan(long routeId);

    int getRouteStatus(long routeId);

    long getCurrentRouteId();

    void closeCurrentMJO();

    void addRouteData(RouteData routeData, int mode);

    List<NavigationPlanDescriptor> getRoutePlans();

    int getRouteCode(long routeId);

    /**
     * screenRect is an int array here and in updateGpsPoint, so both location paths share the same
     * screen-bounds form.
     */
    void updateRoutePoints(LatLng startPoint, LatLng currPoint, int routeIndex, double dir, int[] screenRect);

    long getNaviSessionId();

    NaviData.SegmentMatch matchSegment(LatLng first, LatLng second, LatLng third, LatLng fourth);

    List<LatLng> getRoutePoints();

    void setVoiceEnabled(boolean isOn);

    int getRouteValue(long routeId, int key);

    void setRouteTags(long routeId, List<RouteTagKey> tags);

    boolean isNavigating();

    boolean hasRoute(long routeId);

    int mapIndex(int index);

    void setNaviMode(int mode);

    int getRouteType(long routeId);

    boolean isRouteReady();

    String getEngineInfo();

    String getRouteLabel(long routeId);

    /**
     * The fix carries both a gpsPoint and an orgPoint, and its time is a double rather than a
     * long.
     */
    void updateGpsPoint(int dataType, double locTime, LatLng gpsPoint, int gpsStatus, double speed, LatLng orgPoint, int[] screenRect);

    void setTrafficEvents(long routeId, List<TrafficEventRoutePoint> points);

    NaviData.GuideState getGuideState();

    String getRouteName(long routeId);

    void setRouteVisible(boolean visible);

    int getSelectedRoute();

    String getRouteDescription(long routeId);

    RGGPSPoint_t getMatchedPoint(long routeId);

    void setRouteSegments(List<RouteResult.Segment> segments);

    void refreshRoute();

    NaviData.LaneInfo getLaneInfo();

    NaviData.GuideState getLastGuideState();

    String getRouteTag(long routeId);

    EnlargeMapLoader.EnlargeMapResult getEnlargeMap(String key, boolean force);

    void setRouteFlags(long routeId, boolean gpsOrigin, boolean smooth);

    void clearRoutes();

    void setRouteMode(int mode);

    String getRouteExtra(long routeId);

    NaviData.RouteDetail getRouteDetail(long routeId);

    List<NaviData.RouteSection> getRouteSections(long routeId);

    List<NaviData.RouteEvent> getRouteEvents(long routeId);

    void setGpsEnabled(boolean enabled);

    int getDistance(LatLng from, LatLng to);

    long getNaviTime();

    List<Long> getAllRouteIds();

    MatchedRouteInfo getMatchedRouteInfo();

    String getNGVoiceContent(int type);

    RemainTrafficInfo getRemainTrafficInfo(int routeIndex);

    float getTurnDistancePercent();

    /**
     * Results are written into caller-allocated arrays, so callers must size indices and values
     * before the call; a Java callee cannot grow them.
     */
    int fillRouteArrays(long routeId, int type, int[] indices, int[] values);

    NaviData.RouteSummary getRouteSummary(long routeId);

    String getDebugInfo();

    int getConfigValue(int key);

    void navPushData(int mapState, String value);

    /**
     * offset and length select a slice of data, so callers can pass a larger buffer without
     * copying it first.
     */
    void feedGpsData(byte[] data, int offset, int length, int select);

    int getRouteLevel(long routeId);

    boolean playMannalVoice();

    long getNextRouteId(long routeId);

    int getRouteIndex(long routeId);

    String getSessionInfo();

    void sendActionToNG(int action);

    boolean setDayNight(boolean isDay);

    void setDynamicRouteState(boolean isOn);

    void setMp3PkgDirName(String pkg);

    void setNGVoicePlayMode(int mode);

    void setSimTickCountCallBack(boolean isOn);

    void setTrafficDialogState(long routeId, boolean isOn);

    void setVoiceAssistantState(int state);

    void simTickCountIncrease();

    /**
     * Like fillRouteArrays, this writes into a caller-supplied array, but it returns nothing.
     */
    void fillRouteInfo(long routeId, int[] values);

    void playTemporaryVoice(RGTemporaryVoice_t voice);

    /**
     * state is a plain int code rather than an enum, so callers must use the same codes as the
     * implementation.
     */
    boolean checkRouteState(long routeId, int state);

    void setRouteStyle(int style);

    void setDisplayMode(int mode);

    /**
     * Takes the enum type rather than the voice object given to playTemporaryVoice, so stopping
     * selects by type.
     */
    void stopTemporaryVoice(RGTemporaryVoiceTypeEnum type);
}
