/*
 * Describes a read-only view of one navigation route and its live state. The getters cover status,
 * labels, metrics, geometry, traffic and lanes, and setListener is the only method that registers
 * anything. Three accessors are marked Nullable: bubble parameters, future traffic and extra info.
 * Callers must null-check their results. Some collections come back as concrete ArrayList types
 * and others as List, so callers that mutate them should know which kind they hold.
 */
package app.navigation;

import androidx.annotation.Nullable;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import app.mapevent.TrafficEvent;
import z9.TrafficDetail;
import z9.TrafficTagItem;

import java.util.ArrayList;
import java.util.List;

public interface NavigationInfo {

    NaviEngine.RouteStatus getCurrentRouteStatus();

    /**
     * Returns the status for a caller-supplied index, whereas getCurrentRouteStatus takes no
     * argument.
     */
    NaviEngine.RouteStatus getRouteStatusAt(int curIndex);

    String getRouteLabel();

    String getRouteId();

    String getRouteName();

    String getRouteTag();

    long getDistance();

    int getTime();

    String getIconName();

    String getDescription();

    int getSegmentCount();

    boolean isHighlighted();

    int getNaviMode();

    /**
     * Returns raw bytes whose layout this interface does not define, unlike getTrafficStatus,
     * which returns typed events.
     */
    byte[] getTrafficEvent();
    List<NavigationNodeDescriptor> getWayPoints();
    long getElapsedTime();
    String getAvoidEventId();

    List<TrafficEvent> getTrafficStatus();

    List<RouteIntersectionInfo> getIntersections();

    List<String> getTextList();

    byte[] getExtendData();


    /**
     * This is the only method here that takes an object to hold. Every other method returns data.
     */
    void setListener(NavigationListener listener);

    LatLng getAnchorPoint();

    LatLng getCurrentPoint();

    int getOffsetByIndex(int index);

    int getRouteType();

    String getEyeName();

    LineStatus getLineStatus();

    int getLaneCount();

    int getStatus();

    boolean isRouteValid();

    boolean isReady();

    boolean isNavigating();

    int getCurrentIndex();

    LatLng getStartPoint();

    LatLng getEndPoint();

    @Nullable
    List<ClickBlockBubbleParam> getBubbleParams();

    @Nullable
    FutureTrafficDescriptor getFutureTraffic();

    String getPathId();

    String getImageName();

    int getPriority();

    long getTimestamp();

    List<RouteSectionWithName> getRouteSections();

    ArrayList<TrafficTagItem> getTrafficItems();

    ArrayList<TrafficTagItem> getLaneItems();

    /**
     * Both this and getRoutePoints return route coordinates. This one exposes the concrete
     * ArrayList type.
     */
    ArrayList<LatLng> getRoutePointList();

    List<LatLng> getRoutePoints();

    ArrayList<Integer> getSectionIndices();

    @Nullable
    TrafficDetail getExtraInfo();
}
