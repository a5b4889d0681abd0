/*
 * Holds a mutable record for one traffic event icon on a map, with three groups of data: identity
 * (event id, sub id, type), placement along a route (coordinate index, shape offset, position,
 * route id) and display data (status, name, text, scale, zoom level, tags, label). Instances come
 * from the constructors or from a TrafficEventRoutePoint through fromRoutePoint. They are then
 * adjusted through the public fields or the paired getters and setters, which read and write the
 * same fields with no checks. Type classification is delegated to ILableBubble.LableBubbleUtils.
 */
package map.traffic;

import androidx.annotation.Nullable;

import com.didi.map.alpha.maps.internal.ILableBubble;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;

import java.util.List;

public class MapTrafficIcon {
    public static final int KIND_SINGLE = 0;
    public static final int KIND_ROUTE = 1;

    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int KIND_5 = 5;
    public static final int KIND_6 = 6;
    public static final int KIND_7 = 7;
    public static final int KIND_8 = 8;
    public static final int KIND_9 = 9;
    public static final int KIND_10 = 10;
    public static final int KIND_11 = 11;
    public static final int KIND_12 = 12;
    public static final int KIND_13 = 13;
    public static final int KIND_14 = 14;
    public static final int KIND_15 = 15;
    public static final int KIND_16 = 16;
    public static final int KIND_17 = 17;
    /**
     * KIND_NONE has the value 0, the same as KIND_SINGLE, and KIND_1 has the value 1, the same as
     * KIND_ROUTE, so equal values cannot tell these constants apart.
     */
    public static final int KIND_NONE = 0;


    public long eventId;
    public int subId;
    public int type;
    /**
     * fromRoutePoint sets this as the negation of the route point's isFake flag.
     */
    public boolean visible;
    public int coorIdx;
    public int shapeOffset;
    public LatLng pos;

    public long routeId;
    public int distributeType;


    /**
     * Neither fromRoutePoint nor the five-argument constructor sets the fields from here down.
     * They keep their defaults: false, 0 or empty strings as written, 0 for scale and zoomLevel,
     * and null for points and tags.
     */
    public boolean fromBubble = false;
    public int status = 0;
    public String name = "";
    public int priority = 0;
    public String text = "";
    public float scale;
    public int zoomLevel;
    public List<LatLng> points;
    public List<String> tags;
    public String label = "";
    public String content = "";
    public String description = "";

    /**
     * Leaves every field at its default, so pos stays null until setPos or direct assignment.
     */
    public MapTrafficIcon() {
    }

    @Nullable
    public static MapTrafficIcon fromRoutePoint(TrafficEventRoutePoint routePoint) {
        // A null route point yields null rather than an empty icon, so callers must check the
        // result.
        MapTrafficIcon ret = null;
        if ( routePoint == null )
            return ret;
        // Copies nine values from the route point through the setters. The bubble and display
        // fields keep their defaults.
        ret = new MapTrafficIcon();
        ret.setEventId(routePoint.eventId);
        ret.setSubId(routePoint.mSubId);
        ret.setType(routePoint.mType);
        // An isFake route point becomes an icon with visible false, and a real one becomes visible
        // true.
        ret.setVisible(!routePoint.isFake);
        ret.setCoorIdx(routePoint.coorIdx);
        ret.setShapeOffset(routePoint.shapeOffset);
        ret.setPos(routePoint.pos);
        ret.setRouteId(routePoint.mRouteId);
        ret.setDistributeType(routePoint.distributeType);
        return ret;
    }

    /**
     * Sets only the five given values. routeId, coorIdx, shapeOffset and distributeType stay 0.
     */
    public MapTrafficIcon(long eventId, int subId, int type, boolean visible, LatLng pos) {
        this.eventId = eventId;
        this.subId = subId;
        this.type = type;
        this.visible = visible;
        this.pos = pos;
    }

    /**
     * The parameter is passed unchanged to the library helper, so the result depends entirely on
     * that helper's rules.
     */
    public static boolean isTrafficSingleEvent(int kind) {
        return ILableBubble.LableBubbleUtils.isTrafficSingleEvent(kind);
    }

    public static boolean isPoiEvent(int type) {
        return ILableBubble.LableBubbleUtils.isPOIEvent(type);
    }

    public static boolean isEcologyEvent(int type) {
        return ILableBubble.LableBubbleUtils.isEcologyEvent(type);
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public LatLng getPos() {
        return pos;
    }

    public void setPos(LatLng pos) {
        this.pos = pos;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getCoorIdx() {
        return coorIdx;
    }

    public void setCoorIdx(int coorIdx) {
        this.coorIdx = coorIdx;
    }

    public int getShapeOffset() {
        return shapeOffset;
    }

    public void setShapeOffset(int shapeOffset) {
        this.shapeOffset = shapeOffset;
    }

    public int getDistributeType() {
        return distributeType;
    }

    /**
     * The parameter is named type but it writes distributeType, not the type field.
     */
    public void setDistributeType(int type) {
        distributeType = type;
    }

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public boolean getFromBubble() {
        return fromBubble;
    }

    public void setFromBubble(boolean frombubble) {
        fromBubble = frombubble;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    /**
     * Returns the stored list reference itself. setPoints stores the caller's list the same way,
     * so changes made through either reference are shared.
     */
    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }


    @Override
    public String toString() {
        // Only eventId (shown as mId) and fromBubble are labelled. The other values appear
        // unlabelled in the order subId, type, visible, coorIdx, shapeOffset, pos, status, name,
        // priority, text, routeId. distributeType, scale, zoomLevel, points, tags, label, content
        // and description are left out.
        return "MapTrafficIcon{" +
                "mId=" + eventId +
                ", " + subId +
                ", " + type +
                ", " + visible +
                ", " + coorIdx +
                ", " + shapeOffset +
                ", " + pos +
                ", fromBubble=" + fromBubble +
                ", " + status +
                ", " + name +
                ", " + priority +
                ", " + text +
                ", " + routeId +
                '}';
    }
}
