/*
 * Adapts one RouteData snapshot, which may be null, to the NaviRoute interface. Most getters first
 * check for a missing route, then return a fixed fallback (null, 0, -1, "0" or an empty string) or
 * read a field or accessor of the route. Waypoints and route points can instead come from an
 * attached RouteProxy, used only when one is set and ProxyConfig.proxyKey is non-empty. Points and
 * waypoint records are built fresh on each call, while most list and byte-array getters return the
 * route's own references. Time windows are wrapped per request in NodeAdapter, and the native
 * strategy handle is read through RouteStrategyPointer.
 */
package app.navi.route;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.StringUtil;
import com.didi.hawiinav.core.engine.car.CarEngine;
import com.didi.hawiinav.swig.SWIGTYPE_p_void;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mapevent.TrafficEvent;
import navconfig.ProxyConfig;
import app.navigation.NaviEngine;
import navigation.NaviRoute;
import navigation.RouteProxy;
import route.RouteData;
import route.RoutePoint;
import route.TimeWindowManager;
import z9.TrafficDetail;
import z9.TrafficTagItem;

public class NavigationPlanDescriptor implements NaviRoute {

    /**
     * Free-form key/value storage attached to this descriptor, backed by a plain HashMap with no
     * locking; getExtra gives null for a key that was never stored.
     */
    @NonNull
    public Map<String, Object> extras = new HashMap<>();

    /**
     * Fixed at construction and may be null, which is why the getters below test it before reading
     * any route field.
     */
    @Nullable
    public final RouteData route;
    /**
     * When non-null and ProxyConfig.proxyKey is non-empty, this proxy answers getWayPoints and
     * getRoutePoints instead of the route data.
     */
    public RouteProxy routeProxy = null;
    public RouteStrategy strategy;
    /**
     * Returned by getImageName; it can be set through setPlanId or directly, since the field is
     * public.
     */
    public String planId;

    public NavigationPlanDescriptor(@Nullable RouteData paramRouteStatus) {
        this.route = paramRouteStatus;
    }

    @Override
    public LatLng getEndPoint() {
        if (this.route == null) {
            return null;
        }
        if (this.route.endPoint != null) {
            return new LatLng(this.route.endPoint);
        }
        return null;
    }

    public String getKeyRoadName() {
        // A missing route is logged and gives an empty string, not null.
        if (route == null) {
            HWLog.i("navsdk", "keyRoadName route==null");
            return "";
        }
        return this.route.getRoadName();
    }

    @Override
    public String getTagText() {
        return "";
    }

    @Override
    public List<String> getTextList() {
        throw new RuntimeException();
    }

    @Override
    public String getRouteLabel() {
        if (this.route == null) {
            return null;
        }
        if (this.route.trafficTagName == null) {
            return null;
        }

        return this.route.trafficTagName;
    }

    @Override
    public String getIconName() {
        if (this.route == null) {
            return null;
        }
        return this.route.getRouteName();
    }

    @Override
    public ArrayList<LatLng> getRoutePointList() {
        if (this.route == null) {
            return null;
        }
        return this.route.pathLatLngs;
    }

    @Override
    public int getLevel() {
        throw new RuntimeException();
    }

    @Override
    public ArrayList<Integer> getSectionIndices() {
        return this.route.indices;
    }

    @Override
    public String getRouteId() {
        if (this.route == null) {
            return null;
        }
        return this.route.getTrafficTagTime();
    }

    @Override
    public long getDistance() {
        // The distance is the route's defaultWindowLength, logged on every call; a missing route
        // gives 0, which getDistanceSafe reports as -1 instead.
        if (this.route == null) {
            HWLog.i("navsdk", "getDistance route==null");
            return 0;
        }
        HWLog.i("navsdk", "getDistance:" + this.route.defaultWindowLength);
        return this.route.defaultWindowLength;
    }

    @Override
    public int getTime() {
        if (this.route == null) {
            HWLog.i("navsdk", "getTime route==null");
            return 0;

        }
        // When the route's tag is a CarEngine, priority is multiplied by 60, so priority 7 gives
        // 420; with any other tag, or none, priority is returned unchanged.
        if (this.route.getTag() != null && this.route.getTag() instanceof CarEngine) {
            HWLog.i("navsdk", "getTime:" + this.route.priority * 60);
            return this.route.priority * 60;
        }
        HWLog.i("navsdk", "getTime:" + this.route.priority);
        return this.route.priority;
    }

    @Override
    public int getStatus() {
        if (this.route == null) {
            return 0;
        }
        return this.route.speedLevel;
    }

    @Override
    public NaviEngine.RouteStatus getCurrentStatus() {
        if (this.route == null) {
            return null;
        }
        // A new NodeAdapter is built on every call around the default window; if that window is
        // null the adapter still exists and reports -1 and false.
        return new NodeAdapter(this.route.getWindowManager().getDefaultWindow());
    }

    @Override
    public NaviEngine.RouteStatus getRouteStatus(int paramInt) {
        if (this.route == null) {
            return null;
        }
        // paramInt goes straight to getWindow; a null window still comes back wrapped, with every
        // numeric getter answering -1.
        return new NodeAdapter(this.route.getWindowManager().getWindow(paramInt));
    }

    @Override
    public int getRouteIndex() {
        // -1 marks a missing route; otherwise this is the same current index that getWayPoints
        // compares against when flagging pass points.
        if (this.route == null) {
            return -1;
        }
        return this.route.getCurrentIndex();
    }

    @Override
    public byte[] getExtendData() {
        if (this.route == null) {
            return null;
        }
        return this.route.checksum;
    }

    @Override
    public byte[] getTrafficEvent() {
        if (this.route == null) {
            return null;
        }
        return this.route.extraData;
    }

    @Override
    public String getEventId() {
        return null;
    }

    @Override
    public ArrayList<TrafficTagItem> getLaneItems() {
        if (this.route == null) {
            return null;
        }
        return this.route.trafficTagItems;
    }

    @Override
    public ArrayList<TrafficTagItem> getTrafficItems() {
        if (this.route == null) {
            return null;
        }
        return this.route.trafficTags;
    }

    @Override
    public String getAvoidEventId() {
        if (this.route == null) {
            return null;
        }
        return this.route.getAvoidEventId();
    }

    @Override
    public boolean isHighlighted() {
        return false;
    }

    @Override
    public String getDescription() {
        if (this.route == null) {
            // Falls back to the string "0" rather than null when no route exists.
            return "0";
        }
        return this.route.trafficTagKey;
    }

    @Override
    public String getRouteTag() {
        if (this.route == null) {
            return null;
        }
        return this.route.routeTag;
    }

    public RouteStrategy getStrategy() {
        return strategy;
    }

    public void setStrategy(RouteStrategy routeStrategy) {
        strategy = routeStrategy;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public List<RouteSectionWithName> getRouteSections() {
        if (this.route == null) {
            return null;
        }
        return this.route.sections;
    }

    @Override
    public List<com.didi.navi.outer.navigation.NavigationNodeDescriptor> getWayPoints() {
        // The proxy takes precedence over the route data, but only while ProxyConfig.proxyKey is
        // non-empty.
        if (routeProxy != null && !StringUtil.isEmpty(ProxyConfig.proxyKey)) {
            HWLog.i("hw", "NavigationPlanDescriptor getWayPoints proxy");
            return routeProxy.getWayPoints();
        }
        if (route == null) {
            return null;
        }

        int wpsNum = route.getPassPointCount();

        // A pass-point count of zero or less returns null, not an empty list.
        if (0 >= wpsNum) {
            return null;
        }

        // Pass points are resolved by index into the route path, so an absent or empty path also
        // yields null.
        ArrayList<LatLng> points = this.route.pathLatLngs;
        if (points == null) {
            return null;
        }
        if (points.size() == 0) {
            return null;
        }
        List<com.didi.navi.outer.navigation.NavigationNodeDescriptor> res = new ArrayList<>();
        for (int i = 0; i < wpsNum; i++) {
            RoutePoint place = this.route.getPassPoint(i);
            // Pass points that are null, have a negative inIndex, or whose coorIndex lies outside
            // the path are logged and skipped; i still advances, so later records keep their
            // original position, and if all are skipped an empty list is returned.
            if (place == null || place.inIndex < 0 || place.coorIndex >= points.size() || place.coorIndex < 0) {
                if (place == null) {
                    HWLog.i("navpass", "navpass null");
                } else {
                    HWLog.i("navpass", "passplace in=" + place.inIndex + ",coor=" + place.coorIndex);
                }
                continue;
            }
            // Each accepted pass point becomes a new record holding its coorIndex, a copy of the
            // path point at that index, the loop index i, and its name, tag, kind and eta.
            com.didi.navi.outer.navigation.NavigationNodeDescriptor nwp = new com.didi.navi.outer.navigation.NavigationNodeDescriptor();
            nwp.b = place.coorIndex;
            LatLng coor = points.get(place.coorIndex);
            nwp.a = new LatLng(coor);
            nwp.c = i;
            // Pass points at or before the route's current index get the boolean set; with current
            // index 1, points 0 and 1 are flagged and point 2 is not.
            if (i <= this.route.getCurrentIndex()) {
                nwp.d = true;
            }

            nwp.e = place.name;
            nwp.g = place.tag;
            nwp.f = place.kind;
            nwp.h = place.eta;

            res.add(nwp);
        }
        return res;
    }

    @Override
    public List<LatLng> getRoutePoints() {
        // Same proxy precedence as in getWayPoints.
        if (routeProxy != null && !StringUtil.isEmpty(ProxyConfig.proxyKey)) {
            HWLog.i("hw", "NavigationPlanDescriptor getRoutePoints proxy");
            return routeProxy.getRoutePoints();
        }

        if (this.route == null) {
            return null;
        }
        ArrayList<LatLng> points = this.route.pathLatLngs;
        if (points == null) {
            return null;
        }
        int sz = points.size();

        if (sz == 0) {
            return null;
        }

        // The list is presized to the path length, but null entries are dropped, so a 5-point path
        // holding one null gives 4 copied points.
        List<LatLng> res = new ArrayList<LatLng>(sz);
        for (int i = 0; i < sz; i++) {
            LatLng ll = points.get(i);
            if (ll != null) {
                res.add(new LatLng(ll));
            }
        }
        return res;
    }


    @Override
    public long getNativeHandle() {
        // The route's strategy pointer is wrapped so its raw native address is captured once at
        // construction, then read back as a long.
        return RouteStrategyPointer.getNativePtr(new RouteStrategyPointer(this.route.getStrategyPointer().getNativePointer()));
    }


    @Override
    public int getLaneCount() {
        if (this.route == null) {
            return 0;
        }
        return this.route.trafficTagCount;
    }

    @Override
    public int getLaneType(int paramInt) {
        throw new RuntimeException();
    }

    @Nullable
    @Override
    public TrafficDetail getExtraInfo() {
        return route != null ? this.route.trafficMarker : null;
    }

    @Nullable
    @Override
    public List<TrafficEvent> getTrafficStatus() {
        return route == null ? null : route.trafficEvents;
    }

    @Nullable
    @Override
    public List<com.didi.navi.outer.navigation.RouteIntersectionInfo> getIntersectionInfos() {
        return route.intersections;
    }

    @Nullable
    @Override
    public FutureTrafficDescriptor getFutureTraffic() {
        // A descriptor is produced only when the route exists and the toast text, tag and position
        // are all present; otherwise the reason is logged and null returned, the log showing
        // whether the position is null rather than the position itself.
        if (this.route == null || TextUtils.isEmpty(this.route.futureTrafficToast) || TextUtils.isEmpty(this.route.futureTrafficTag) || this.route.futureTrafficPos == null) {
            if (this.route == null) {
                HWLog.i("hw", "NavigationPlanDescriptor trafficTag failed: route==null");
                return null;
            }
            HWLog.i("hw", "NavigationPlanDescriptor trafficTag failed:"
                    + this.route.futureTrafficToast + " tag:" + this.route.futureTrafficTag + " pos:" + (this.route.futureTrafficPos == null));
            return null;
        }

        FutureTrafficDescriptor futureTrafficDescriptor = new FutureTrafficDescriptor();

        futureTrafficDescriptor.toastInfo = this.route.futureTrafficToast;
        // Only tags "0" and "1" get the expected-time placeholder filled in; other tags keep the
        // toast text unchanged.
        if ("0".equals(this.route.futureTrafficTag) || "1".equals(this.route.futureTrafficTag)) {
            if (futureTrafficDescriptor.toastInfo.contains("<future_traffic_tag_expect_time>")) {
                // The eta string is read as seconds added to the current time and formatted as
                // 24-hour HH:mm in the default time zone, so eta "900" at 14:10 gives "14:25"; an
                // unparsable or missing eta counts as 0 and gives the current time.
                int addSecond = parseIntOrDefault(this.route.futureTrafficTagEta, 0);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.SECOND, addSecond);
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                String expectTime = dateFormat.format(calendar.getTime());
                futureTrafficDescriptor.toastInfo = futureTrafficDescriptor.toastInfo.replace("<future_traffic_tag_expect_time>", expectTime);
            }
        }
        // Position and tag are copied as they are, whatever the tag value.
        futureTrafficDescriptor.tagPosition = this.route.futureTrafficPos;
        futureTrafficDescriptor.tagValue = this.route.futureTrafficTag;
        HWLog.i("hw", "trafficTag " + futureTrafficDescriptor.toString());
        return futureTrafficDescriptor;
    }

    public final int parseIntOrDefault(String str, int defaultValue) {
        // Returns defaultValue when str is null or not a whole decimal int, such as "12.5", "abc"
        // or a value beyond int range, because Integer.valueOf throws for those and the catch
        // keeps the default.
        int value = defaultValue;
        try {
            value = Integer.valueOf(str);
        } catch (Exception e) {
            // not a number: keep the default
        }

        return value;
    }

    @Override
    public com.didi.map.outer.model.LineStatus getLineStatus() {
        return route.toLineStatus();
    }

    @Override
    public boolean isNavigating() {
        return route == null ? false : route.navigating;
    }

    public long getDistanceSafe() {
        // Separates a missing route (-1) from a zero distance, which getDistance cannot do since
        // it returns 0 in both cases.
        if (route == null) {
            return -1;
        }

        return getDistance();
    }

    public int getCurrentIndex() {
        // Reads the route's trafficCode, not the route's getCurrentIndex; -1 when there is no
        // route.
        return route == null ? -1 : route.trafficCode;
    }

    @Override
    public int getPriority() {
        return route == null ? 0 : route.getTrafficSign();
    }

    @Override
    public int getSegmentCount() {
        return 0;
    }

    @Override
    public boolean hasProxy() {
        // True whenever a proxy is attached, even while ProxyConfig.proxyKey is empty and the
        // proxy is therefore not consulted by getWayPoints or getRoutePoints.
        return routeProxy != null;
    }

    @Override
    public int getPathIndex() {
        return route == null ? 0 : route.pathIndex;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    @Override
    public void setListener(RouteProxy listener) {
        // The log shows whether the listener is null, so true means the proxy is being cleared.
        HWLog.i("hw", "NavigationPlanDescriptor setRouteProxy proxy:" + (listener == null));
        routeProxy = listener;
    }

    @Override
    public LatLng getCurrentPoint() {
        // The point is rebuilt from the current segment's coordinates, relying on
        // getCurrentSegment returning the same segment across its three calls.
        if (route == null || route.getCurrentSegment() == null) {
            return null;
        }

        return new LatLng(route.getCurrentSegment().latitude, route.getCurrentSegment().longitude);
    }

    @Override
    public LatLng getAnchorPoint() {
        // Same pattern as getCurrentPoint, using the next segment instead.
        if (route == null || route.getNextSegment() == null) {
            return null;
        }

        return new LatLng(route.getNextSegment().latitude, route.getNextSegment().longitude);
    }

    @Override
    public long getUpdateTime() {
        return route == null ? 0 : route.updateTime;
    }


    @Override
    public String getEyeName() {
        if (route == null) {
            return null;
        }

        return route.routeKey;
    }

    @Override
    public String getImageName() {
        return planId;
    }

    @Override
    public LatLng getInnerRoutePos() {
        if (this.route == null) {
            return null;
        }
        com.didi.map.outer.model.LatLng innerRoutePos = this.route.startPoint;
        // The start point is returned as a new LatLng only when present and accepted by
        // isValidPoint; a point near (0,0) is logged and treated like a missing one.
        if (innerRoutePos != null) {
            if (isValidPoint(innerRoutePos)) {
                return new LatLng(this.route.startPoint);
            } else {
                HWLog.i("getInnerRoutePos", "innerRoutePos latlng is (0,0)");
            }
        }
        return null;
    }

    // a point counts as valid unless it lies at (0,0)
    public final boolean isValidPoint(final LatLng point) {
        // A point is rejected only when both coordinates lie within 0.001 of zero: (0.0004,
        // -0.0008) is invalid, while (0.0004, 12.5) is valid because its longitude is far from
        // zero.
        double delta = 1e-3;
        return !(Math.abs(point.latitude - 0.0) < delta) || !(Math.abs(point.longitude - 0.0) < delta);
    }

    /**
     * Wraps a time window as a RouteStatus. A null window gives -1 for the numeric getters and
     * false for isFinished.
     */
    public static class NodeAdapter implements NaviEngine.RouteStatus {
        /**
         * May be null; each getter checks it before delegating.
         */
        public TimeWindowManager.TimeWindow window;

        public NodeAdapter(TimeWindowManager.TimeWindow window) {
            this.window = window;
        }

        @Override
        public int getType() {
            if (window == null) {
                return -1;
            }
            // The type reported here is the window's start value, and getCount below reports the
            // window's initial value.
            return this.window.getStart();
        }

        @Override
        public int getCount() {
            if (window == null) {
                return -1;
            }
            return this.window.getInitialValue();
        }

        @Override
        public int getIndex() {
            if (window == null) {
                return -1;
            }
            return this.window.getIndex();
        }

        @Override
        public boolean isFinished() {
            if (window == null) {
                return false;
            }
            // Finished means the wrapped window reports itself invalid.
            return this.window.isInvalid();
        }
    }

    public static class RouteStrategyPointer extends SWIGTYPE_p_void {
        /**
         * Holds the address taken from a SWIG void-pointer wrapper; as a copied long it does not
         * follow later changes to that wrapper.
         */
        public final long nativePtr;

        public RouteStrategyPointer(SWIGTYPE_p_void swigTypeSwigtypePVoid) {
            this.nativePtr = SWIGTYPE_p_void.getCPtr(swigTypeSwigtypePVoid);
        }

        public static long getNativePtr(RouteStrategyPointer routeStrategyPointer) {
            // Static accessor returning the captured address unchanged.
            return routeStrategyPointer.nativePtr;
        }
    }

    @Override
    @Nullable
    public List<ClickBlockBubbleParam> getBubbleParams() {
        return route.blockBubbleParams;
    }

    public Object getExtra(@NonNull String key) {
        return extras.get(key);
    }

    public void putExtra(@NonNull String key, @NonNull Object value) {
        // Any earlier value stored under the same key is replaced.
        this.extras.put(key, value);
    }
}
