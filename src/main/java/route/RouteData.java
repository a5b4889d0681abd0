/*
 * Holds one route's data: identifiers, traffic info and tags, geometry, segments and an ordered
 * list of pass points. A TimeWindowManager is built with this route and tracks one time window per
 * pass point. Points and windows are added together, each window stored under the point's key, and
 * clearing the points resets the manager. Progress along the points is kept as the manager's
 * current index: moveToNextPassPoint advances it, and tryUpdateWindow lets only later points'
 * windows change. The class also turns traffic events into a LineStatus, compares routes on a
 * fixed subset of fields and releases its traffic info when finalized.
 */
package route;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.BinaryCodec;
import app.mapevent.TrafficEvent;
import app.route.TrafficInfo;
import z9.TrafficDetail;
import z9.TrafficTagItem;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.common.utils.eertheetrunhteddhroryfcqeqipo_2;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.outer.navigation.DriverDistanceInfo;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class RouteData implements BinaryCodec {


    public static final int LEVEL_NONE   = 0;
    public static final int LEVEL_MEDIUM = 1;
    public static final int LEVEL_HIGH   = 2;


    public static final int DEFAULT_PASS_COUNT = 4;
    public static final String FUTURE_TRAFFIC_TAG_EXPECT_TIME = "future_traffic_tag_expect_time";
    public int routeType;
    public String                routeId;
    public TrafficInfo trafficInfo;
    public int trafficCode;
    public boolean updated;
    public ArrayList<TrafficTagItem> futureTrafficTags;
    public String routeDesc;
    public String trafficCodeText;
    public String routeTimeConsume;
    public String routeName;
    public byte[] routeBytes;
    public RiskService currentSegment;
    public LatLng startPoint;
    public byte[] segmentBytes;
    public Object tag;
    public RiskService nextSegment;
    public Entry entry;
    public String trafficTagTime;
    public String routeDistance;
    public long timestamp;
    public int trafficIndex;
    public LatLng endPoint;
    public long updateTime;
    public String futureTrafficTag;
    public LatLng futureTrafficPos;
    public String futureTrafficTagEta;
    public String futureTrafficToast;
    public ArrayList<TrafficTagItem> trafficTags;
    @Nullable
    public ArrayList<ClickBlockBubbleParam> blockBubbleParams;
    @Nullable
    public ArrayList<ReasonForUnreasonableRouteIconParam> unreasonableIconParams;
    @Nullable
    public TrafficDetail trafficExtra;
    @Nullable
    public DriverYawReason yawReason;
    public int jamCount = 0;
    public int jamLevel = 0;
    public final int recordType;
    public int version;
    /**
     * Ordered pass points whose positions are what the manager's current index refers to. The list
     * is created at declaration, so it already exists when the constructor builds the manager.
     */
    public List<RoutePoint>      passPoints = new ArrayList<>();
    public int routeIndex;
    public String routeKey;
    public final ArrayList<LatLng> pathLatLngs;
    public List<RouteSectionWithName> sections;
    public Collection<RouteSectionWithName> sectionSet;
    public ArrayList<Integer> segmentIndexes;
    public List<LatLng> trafficPoints;
    public ArrayList<Long> linkIds;
    public boolean selected;
    public int selectedIndex;
    public LatLng destination;
    public int startIndex;
    public int endIndex;
    public int yawIndex;
    public boolean hasFutureTraffic;
    public boolean hasTrafficEvents;
    public ArrayList<TrafficEvent> trafficEvents;
    public int routeLabel;
    public String routeTag;
    public int matchRate;
    public int sourceType;
    public List<RouteIntersectionInfo> intersections;
    public DriverDistanceInfo distanceInfo;
    public final int priority;
    public final int defaultWindowLength;
    @NonNull
    public final TimeWindowManager windowManager;
    public int trafficTagCount;
    public ArrayList<Integer> indices = new ArrayList<>();
    public String trafficTagName;
    public String trafficTagKey;
    public ArrayList<TrafficTagItem> trafficTagItems;
    public TrafficDetail trafficMarker;
    public int speedLevel;
    public int pathIndex;
    public int trafficSign;
    public boolean navigating;
    public byte[] checksum;
    public String roadName;
    public String avoidEventId;
    public RouteStrategy strategyPointer;

    /**
     * priority and defaultWindowLength are assigned before the manager is built with this, so the
     * manager's constructor already sees them. selectedIndex, yawIndex, routeLabel and matchRate
     * start at -1 rather than 0.
     */
    public RouteData(int priority, int defaultWindowLength) {
        recordType = 101;
        version = 1;
        routePoints = new ArrayList<>();
        routeIndex = 0;
        routeKey = "";
        pathLatLngs = new ArrayList<>();
        sections = new ArrayList<>();
        sectionSet = new HashSet<>();
        segmentIndexes = new ArrayList<>();
        trafficPoints = new ArrayList<>();
        linkIds = new ArrayList<>();
        selected = false;
        selectedIndex = -1;
        destination = null;
        startIndex = 0;
        endIndex = 0;
        yawIndex = -1;
        hasFutureTraffic = false;
        hasTrafficEvents = false;
        trafficEvents = new ArrayList<>();
        routeLabel = -1;
        routeTag = "";
        matchRate = -1;
        sourceType = 0;
        intersections = new ArrayList<>();
        distanceInfo = new DriverDistanceInfo();
        this.priority = priority;
        this.defaultWindowLength = defaultWindowLength;
        windowManager = new TimeWindowManager(this);
    }


    /**
     * Looks up the id of the pass point at the manager's current index. It returns -1 when that
     * index is out of range, e.g. with 3 points and index 3 after the last point has been passed.
     */
    public int  getCurrentPointId() {
        int index = windowManager.currentIndex;
        if (index < 0 || index >= passPoints.size()) {
            return -1;
        }
        return passPoints.get(index).id;
    }

    @Deprecated
    public ArrayList<LatLng> getEventPositions() {
        // Collects each traffic event's start position in event order, so an empty event list
        // gives an empty result.
        ArrayList<LatLng> x = new ArrayList<>();
        for (TrafficEvent elem : trafficEvents) {
            x.add(elem . startLatLng);
        }
        return x;
    }

    public byte[]   extraData;
    /**
     * Created empty in the constructor and kept separate from passPoints.
     */
    public List<LatLng> routePoints;

    public static final int DIRECTION_FORWARD = 1;
    public static final int DIRECTION_BACKWARD = 2;

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_DONE = 3;

    public byte[] extraBytes;
    @Override
    public void readFrom(DataInputStream stream) throws Exception {

    }


    public void readFromStream(DataInputStream stream, boolean roadSegmentMode) throws Exception {
    }

    public boolean updateDefaultWindow(int winStart, int winEnd) {
        return windowManager . updateDefaultWindow(winStart, winEnd);
    }

    public TrafficInfo getTrafficInfo() {
        return trafficInfo;
    }

    public void setTrafficInfo(TrafficInfo trafficInfo) {
        this.trafficInfo = trafficInfo;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public RiskService getCurrentSegment() {
        return currentSegment;
    }

    public void setCurrentSegment(RiskService currentSegment) {
        this.currentSegment = currentSegment;
        // Refreshes the manager only after the field is stored, so the manager works from the new
        // segment. setNextSegment triggers no refresh.
        windowManager.refresh();
    }

    public RiskService getNextSegment() {
        return nextSegment;
    }

    public void setNextSegment(RiskService nextSegment) {
        this.nextSegment = nextSegment;
    }

    @Nullable
    public String getTrafficTagText (int id) {
        // Linear search: when several tags share an id, the first in list order wins. It returns
        // null both when there are no tags and when none matches.
        if (trafficTags != null && trafficTags.size() > 0 ) {
            for (TrafficTagItem elem : trafficTags) {
                if (elem . id == id) {
                    return elem . text;
                }
            }
        }

        return null;
    }

    public String getTrafficTagTime() {
        return trafficTagTime;
    }

    public RoutePoint getPassPoint(int idx) {
        // An out-of-range index gives null instead of an exception.
        if (idx < 0 || idx >= passPoints.size()) {
            return null;
        } else {
            return passPoints.get(idx);
        }
    }

    public int getPassPointCount() {
        return passPoints.size();
    }

    @NonNull
    public List<RoutePoint> getPassPoints() {
        // Returns the live list, so a caller's changes show up here without any matching window
        // update.
        return passPoints;
    }

    public void setPassPoints(List<RoutePoint> passPoints) {
        // Replaces the list without touching the manager's windows or current index, so the caller
        // has to keep those in step.
        this.passPoints = passPoints;
    }

    public void clearPassPoints() {
        passPoints.clear();
        // Resets the manager after clearing, so its state follows the now-empty list.
        windowManager.reset();
    }

    public void addPassPoint(RoutePoint point, int start, int length) {
        // A null point is ignored and gets no window. For example, start 5 and length 10 store a
        // window under point.key with start 300 and length 10.
        if (point == null) {
            return;
        }
        passPoints.add(point);
        // the window start is scaled by 60 before it is stored
        windowManager.windows.put(point.key, new TimeWindowManager.TimeWindow(point.key, start * 60, length));
    }

    public void addPassPoints(Collection<RoutePoint> collection) {
        if (collection == null) {
            return;
        }
        // addAll keeps any null elements in the list, but the loop below skips them, so such
        // entries get no window.
        passPoints.addAll(collection);
        for (RoutePoint point : collection) {
            if (point != null) {
                // Every point in the batch gets the same window, built from this route's priority
                // rather than a per-point start. For example, priority 2 gives start 120 with
                // length defaultWindowLength.
                windowManager.windows.put(point.key,
                        new TimeWindowManager.TimeWindow(point.key, priority * 60, defaultWindowLength));
            }
        }
    }

    /**
     * Advances to the next pass point.
     * @return 2 if another pass point follows, 1 if the last one was passed, 0 if nothing changed
     */
    public int moveToNextPassPoint() {
        // With 3 points and current index 1, this branch moves to 2 and returns 2. With an empty
        // list and index -1 the next branch runs instead, moving to 0 and returning 1.
        if (windowManager.currentIndex + 1 < passPoints.size()) {
            windowManager.currentIndex++;
            // The newly current point's window is updated with Integer.MIN_VALUE for both bounds.
            windowManager.updateWindow(windowManager.currentIndex, Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 2;
        }
        if (windowManager.currentIndex + 1 == passPoints.size()) {
            // The index becomes equal to the list size, one past the last point, so
            // getCurrentPointId returns -1 afterwards. Here the default window is updated, not a
            // per-point one.
            windowManager.currentIndex++;
            windowManager.updateDefaultWindow(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 1;
        }
        // Reached only when the index is already past the end or below -1, and the index stays
        // unchanged.
        HWLog.log(1, "Route",
                "can't set passpoint because " + windowManager.currentIndex
                        + ", while passpoint.size=" + passPoints.size());
        return 0;
    }

    @NonNull
    public TimeWindowManager getWindowManager() {
        return windowManager;
    }

    public int getCurrentIndex() {
        return windowManager.currentIndex;
    }

    public void setCurrentIndex(int index) {
        windowManager.setCurrentIndex(index);
    }

    public boolean tryUpdateWindow(int index, int start, int end) {
        // Only windows of points after the current one can change. For example, with current index
        // 1, indexes 0 and 1 return false without calling the manager.
        if (index > getCurrentIndex()) {
            return windowManager.updateWindow(index, start, end);
        } else {
            return false;
        }
    }

    public int getRouteLabel() {
        return routeLabel;
    }

    public void setRouteLabel(int routeLabel) {
        this.routeLabel = routeLabel;
    }

    public int getMatchRate() {
        return matchRate;
    }

    // stored as a percentage
    public void setMatchRate(double rate) {
        // The cast truncates toward zero, e.g. 0.875 becomes 87.
        matchRate = (int) (rate * 100.0);
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getAvoidEventId() {
        return avoidEventId;
    }

    public int getTrafficSign() {
        return trafficSign;
    }

    public RouteStrategy getStrategyPointer() {
        return strategyPointer;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public void writeTo(DataOutputStream stream) throws Exception {

    }

    public LineStatus toLineStatus() {
        // Returns null rather than an empty LineStatus when the event list is null or empty.
        if (trafficEvents == null || trafficEvents.isEmpty()) {
            return null;
        }
        LineStatus info = new LineStatus();
        // Adds one item per event in event order, with its start and end coordinates, line color,
        // status and line width.
        for (TrafficEvent elem : trafficEvents) {
            info.items. add(new LineStatus.Item(
                    elem . coorStart, elem . coorEnd, elem . lineColor, elem . status, elem . lineWidth));
        }
        return info;
    }

    @Override
    public boolean equals(Object o) {
        // null and non-RouteData arguments fall back to the inherited equals.
        if (o == null || !(o instanceof RouteData)) {
            return super.equals(o);
        }
        RouteData other = (RouteData) o;
        // Only version, default window length, route key, both segments, priority and the path
        // points are compared. Other fields such as passPoints and routeId play no part.
        if (other . version != version) {
            return false;
        } else if (other . defaultWindowLength != defaultWindowLength) {
            return false;
        } else if (!Objects.equals(other . routeKey, routeKey)) {
            return false;
        } else if (!Objects.equals(other . nextSegment, nextSegment)) {
            return false;
        } else if (!Objects.equals(other . currentSegment, currentSegment)) {
            return false;
        } else if (other . priority != priority) {
            return false;
        } else if (other . pathLatLngs. size() != pathLatLngs.size()) {
            return false;
        }
        for (int i = 0; i < other . pathLatLngs. size(); i++) {
            if (!Objects.equals(other . pathLatLngs. get(i), pathLatLngs.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void finalize() throws Throwable {
        // The release runs only while the flag is false. The field is cleared after release, so
        // this path releases the object at most once, and super.finalize runs in either case.
        if (!eertheetrunhteddhroryfcqeqipo_2.Z) {
            TrafficInfo trafficInfo = this.trafficInfo;
            if (trafficInfo != null) {
                trafficInfo.release();
                this.trafficInfo = null;
            }
        }
        super.finalize();
    }

    @Override
    public String toString() {
        // Prints only the four future traffic fields.
        return "Route{futureTrafficTag='" + futureTrafficTag + "', futureTrafficPos=" + futureTrafficPos
                + ", futureTrafficTagETA='" + futureTrafficTagEta
                + "', futureTrafficToast='" + futureTrafficToast + "'}";
    }

    public String getRouteTag() {
        return routeTag;
    }

    public void setRouteTag(String routeTag) {
        this.routeTag = routeTag;
    }

    public void setTrafficTagTime(String trafficTagTime) {
        this.trafficTagTime = trafficTagTime;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing RouteData, as the entry
     * field does.
     */
    public class Entry {
        public int level;
        public int delaySeconds;
        public String label;
        public int index;
    }

}
