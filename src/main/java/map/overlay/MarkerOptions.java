/*
 * Collects the settings for one marker, built either from TrailData or from a single LatLng
 * position, plus display flags, icon frames, priority and type. The constructor used decides which
 * of the two is set. trailData is final, so that choice can't change later, while position stays
 * settable. Defaults are fully opaque, visible, unrotated, flat off, not draggable or clickable,
 * with type TYPE_DEFAULT and priority zero.
 */
package map.overlay;

import com.didi.common.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.map2.BaseOptions;

public class MarkerOptions extends BaseOptions {
    public static final int MAX_PRIORITY = 32768;
    public static final int HIGH_PRIORITY = 32766;
    /**
     * The type values 2, 16 and 256 are distinct powers of two, so each occupies its own bit.
     */
    public static final int TYPE_TRAIL = 2;
    public static final int TYPE_ICON = 16;
    public static final int TYPE_DEFAULT = 256;
    public static final int UNSET = -1;
    public final TrailData trailData;
    /**
     * The list is created once and never replaced. addFrame appends to it and getFrames returns
     * this same list, so a caller that edits the returned list changes these options.
     */
    public final List<IconFrame> frames = new ArrayList<>();
    public LatLng position;
    public int priority;
    public int type = TYPE_DEFAULT;
    public boolean draggable = false;
    public boolean clickable = false;
    public float alpha = 1;
    public float rotation = 0;
    public boolean flat = false;
    public boolean rotating = false;
    public boolean visible = true;

    /**
     * Leaves position null until setPosition is called.
     */
    public MarkerOptions(TrailData trailData) {
        this.trailData = trailData;
    }

    /**
     * trailData is null here, so getTrailData returns null for options built from a position.
     */
    public MarkerOptions(LatLng position) {
        this.position = position;
        this.trailData = null;
    }

    /**
     * Returns this so several frames can be appended in one chained expression. Null and duplicate
     * frames are added as given.
     */
    public MarkerOptions addFrame(IconFrame frame) {
        frames.add(frame);
        return this;
    }

    public int getType() {
        return type;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isFlat() {
        return flat;
    }

    public int getPriority() {
        return priority;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getAlpha() {
        return alpha;
    }

    public TrailData getTrailData() {
        return trailData;
    }

    public boolean isRotating() {
        return rotating;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean isClickable() {
        return clickable;
    }

    public LatLng getPosition() {
        return position;
    }

    public List<IconFrame> getFrames() {
        return frames;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRotating(boolean rotating) {
        this.rotating = rotating;
    }

    /**
     * All fields start at Java defaults: points, colors and indices are null, and size and
     * timestamp are zero. Nothing ties size to the length of the list or the arrays.
     */
    public static class TrailData {
        public List<LatLng> points;
        public int size;
        public int[] colors;
        public int[] indices;
        public long timestamp;
    }
}
