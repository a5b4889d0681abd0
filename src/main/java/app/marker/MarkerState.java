/*
 * Holds the settings for one map marker, such as position, icon, title, offsets, flags, colour,
 * priority and z-index, and is filled in through the nested Builder. Each Builder setter stores
 * one value and returns the same builder, so calls can be chained. build passes the builder to the
 * constructor, which copies the values one time. All fields stay public and non-final, so a built
 * state can still be changed directly. Later changes to the builder's primitive values do not
 * reach states that were already built.
 */
package app.marker;

import com.didi.map.outer.model.LatLng;

public class MarkerState {

    public int offsetX;
    public int offsetY;

    public int snippetRes;

    public String title;

    public boolean visible;
    public boolean draggable;

    public boolean flat;
    public int iconRes;
    public boolean clickable;

    public int getZIndex() {
        return zIndex;
    }

    public int zIndex;

    public int getOffsetY() {
        return offsetY;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isClickable() {
        return clickable;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getColor() {
        return color;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getSnippetRes() {
        return snippetRes;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Holds the same LatLng object the builder held; the constructor does not copy it.
     */
    public LatLng position;
    public int color;
    public int priority;

    /**
     * Copies all thirteen builder fields. A builder can therefore be reused: each built state
     * keeps the primitive values the builder had at that moment.
     */
    public MarkerState(Builder builder) {
        this.offsetX = builder.offsetX;
        this.offsetY = builder.offsetY;
        this.iconRes = builder.iconRes;
        this.priority = builder.priority;
        this.draggable = builder.draggable;
        this.flat = builder.flat;
        this.visible = builder.visible;
        this.position = builder.position;
        this.title = builder.title;
        this.clickable = builder.clickable;
        this.snippetRes = builder.snippetRes;
        this.color = builder.color;
        this.zIndex=builder.zIndex;

    }


    /**
     * Fields left unset keep Java defaults. Flags are false, so a state built without
     * setVisible(true) or setClickable(true) is invisible or not clickable. Ints are 0, and title
     * and position are null.
     */
    public static class Builder{
        public boolean visible;

        public boolean draggable;

        public boolean flat;
        public int iconRes;
        public boolean clickable;
        public int offsetX;
        public int offsetY;

        public int snippetRes;

        public String title;
        public int zIndex;
        public LatLng position;
        public int color;
        public int priority;
        public  Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }
        public MarkerState.Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }
        public MarkerState.Builder setFlat(boolean flat) {
            this.flat = flat;
            return this;
        }
        public MarkerState.Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }
        public MarkerState.Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }
        public  MarkerState.Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }
        public MarkerState.Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public MarkerState.Builder setSnippetRes(int snippetRes) {

            this.snippetRes = snippetRes;
            return this;
        }
        public MarkerState.Builder setTitle(String title) {
            this.title = title;
            return this;
        };

        public MarkerState.Builder setZIndex(int zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        /**
         * Stores the reference as given, with no null check; build passes a null position straight
         * through to the state.
         */
        public MarkerState.Builder setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public MarkerState.Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public MarkerState.Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Each call returns a new MarkerState, so calling build twice gives two separate objects
         * with equal values.
         */
        public MarkerState build() {
            return new MarkerState(this);
        }
    }
}
