/*
 * Declares the view of a planned route that navigation code passes around: geometry, distance and
 * time, lanes and segments, traffic and event data, labels and icons, and status. The interface
 * holds no state of its own. Apart from setListener, which receives a RouteProxy, every method
 * either takes no argument or takes one int index, and returns a value.
 */
package navigation;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import app.mapevent.TrafficEvent;
import app.navigation.NaviEngine;
import z9.TrafficDetail;
import z9.TrafficTagItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One planned route as the navigation engine and route searches hand it on
 * (implemented by app.navi.route.NavigationPlanDescriptor).
 */
public interface NaviRoute {
    LatLng getEndPoint();
    String getTagText();
    List<String> getTextList();
    String getRouteLabel();
    String getIconName();
    /**
     * The same points are offered as an ArrayList here and as a List by getRoutePoints.
     */
    ArrayList<LatLng> getRoutePointList();
    int getLevel();
    ArrayList<Integer> getSectionIndices();
    String getRouteId();
    long getDistance();
    int getTime();
    int getStatus();
    NaviEngine.RouteStatus getCurrentStatus();
    /**
     * The indexed counterpart of getCurrentStatus, returning the same RouteStatus type.
     */
    NaviEngine.RouteStatus getRouteStatus(int index);
    int getRouteIndex();
    /**
     * These two return raw byte payloads whose layout the interface does not define.
     */
    byte[] getExtendData();
    byte[] getTrafficEvent();
    String getEventId();
    ArrayList<TrafficTagItem> getLaneItems();
    ArrayList<TrafficTagItem> getTrafficItems();
    String getAvoidEventId();
    boolean isHighlighted();
    String getDescription();
    String getRouteTag();
    boolean isReady();
    List<RouteSectionWithName> getRouteSections();
    /**
     * These two have the same signatures as the two methods of RouteProxy, the type setListener
     * accepts.
     */
    List<NavigationNodeDescriptor> getWayPoints();
    List<LatLng> getRoutePoints();
    long getNativeHandle();
    int getLaneCount();
    int getLaneType(int index);
    TrafficDetail getExtraInfo();
    List<TrafficEvent> getTrafficStatus();
    List<RouteIntersectionInfo> getIntersectionInfos();
    FutureTrafficDescriptor getFutureTraffic();
    LineStatus getLineStatus();
    boolean isNavigating();
    int getPriority();
    int getSegmentCount();
    boolean hasProxy();
    int getPathIndex();
    void setListener(RouteProxy listener);
    LatLng getCurrentPoint();
    LatLng getAnchorPoint();
    long getUpdateTime();
    String getEyeName();
    String getImageName();
    LatLng getInnerRoutePos();
    List<ClickBlockBubbleParam> getBubbleParams();
}
