/*
 * Holds one event shown along a route line: the top and bottom bubble texts, the start, end and
 * icon positions with their indexes into the route coordinate array, the icon alpha, scale and
 * flash state, and the route, link and event ids. Values are gathered in the nested Builder, and
 * its build method copies them all into a new instance. The fields stay public and mutable, so
 * callers can also write them directly after building. No value is checked: any int state,
 * negative index or null position passes through unchanged.
 */
package quanotor;

import androidx.annotation.Nullable;

import com.didi.map.outer.model.LatLng;

public class QuanoTorEvent {

    /**
     * Possible values for state. Neither the setters nor build check that a state is one of them.
     */
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;

    /**
     * Possible values for flashState. This is a separate set from the STATE constants, but the
     * numbers overlap, so storing one kind of value in the other field goes unnoticed.
     */
    public static final int FLASH_STATE_0 = 0;
    public static final int FLASH_STATE_1 = 1;
    public static final int FLASH_STATE_2 = 2;
    public static final int FLASH_STATE_3 = 3;
    public static final int FLASH_STATE_4 = 4;

    /**
     * State of this event
     */
    public int state;

    /**
     * flash state of icon
     */
    public int flashState;

    /**
     * displayed content in top bubble
     */
    @Nullable
    public String topContent;

    /**
     * displayed content in bottom bubble
     */
    @Nullable
    public String bottomContent;

    /**
     * line start position
     */
    @Nullable
    public LatLng startPos;

    /**
     * line start coord index in route line coord array
     */
    public int startCoorIdx;

    /**
     * line end position
     */
    @Nullable
    public LatLng endPos;

    /**
     * Index in the route line coord array where the line ends, the counterpart of startCoorIdx. It
     * stays 0 when never set.
     */
    public int endCoorIdx;

    /**
     * icon coord index in route line coord array
     */
    public int iconCoorIdx;

    /**
     * icon position
     */
    public LatLng iconPos;

    /**
     * Event id
     */
    public int eventId;

    /**
     * alpha for icon
     */
    public float alpha;

    /**
     * scale for icon
     */
    public float scale;

    /**
     * Route id carried with the event. It stays 0 when the builder never sets it.
     */
    public long routeId;

    /**
     * Link id carried with the event. Like routeId, it defaults to 0.
     */
    public long linkId;

    /**
     * Flag handed to readers through isForceUpdate. It is false unless set.
     */
    public boolean forceUpdate;

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }


    public int getEventId() {
        return eventId;
    }

    public int getFlashState() {
        return flashState;
    }

    @Nullable
    public LatLng getEndPos() {
        return endPos;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getScale() {
        return scale;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    @Nullable
    public String getBottomContent() {
        return bottomContent;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public int getState() {
        return state;
    }

    @Nullable
    public LatLng getStartPos() {
        return startPos;
    }

    public long getLinkId() {
        return linkId;
    }


    /**
     * This getter has no Nullable mark, unlike the start and end position getters, yet it returns
     * null when no icon position was set.
     */
    public LatLng getIconPos() {
        return iconPos;
    }


    public long getRouteId() {
        return routeId;
    }

    @Nullable
    public String getTopContent() {
        return topContent;
    }

    /**
     * Builds a one-line text of the fields. LatLng values print through their own toString, and
     * null strings or positions print as null.
     */
    @Override
    public String toString() {
        return "QuanoTorEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    /**
     * Collects values through chained setters, each of which returns this, before build turns them
     * into an event. Fields that are never set keep the Java defaults: 0, 0f, false or null. So
     * alpha and scale are 0f unless they are given.
     */
    public static class Builder {

        /**
         * State of this event
         */
        public int state;

        /**
         * flash state of icon
         */
        public int flashState;

        /**
         * displayed content in top bubble
         */
        @Nullable
        public String topContent;

        /**
         * displayed content in bottom bubble
         */
        @Nullable
        public String bottomContent;

        /**
         * line start position
         */
        @Nullable
        public LatLng startPos;

        /**
         * line start coord index in route line coord array
         */
        public int startCoorIdx;

        /**
         * line end position
         */
        @Nullable
        public LatLng endPos;

        /**
         * Holds the value that build copies into the event's endCoorIdx.
         */
        public int endCoorIdx;

        /**
         * icon coord index in route line coord array
         */
        public int iconCoorIdx;

        /**
         * icon position
         */
        public LatLng iconPos;

        /**
         * Event id
         */
        public int eventId;

        /**
         * alpha for icon
         */
        public float alpha;

        /**
         * scale for icon
         */
        public float scale;

        public long routeId;

        public long linkId;

        public boolean forceUpdate;


        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        /**
         * Writes flashState, even though the parameter is named state. Calling setState by mistake
         * would change the other field.
         */
        public Builder setFlashState(int state) {
            this.flashState = state;
            return this;
        }

        public Builder setTopContent(@Nullable String topContent) {
            this.topContent = topContent;
            return this;
        }

        public Builder setBottomContent(@Nullable String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        public Builder setStartPos(@Nullable LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public Builder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public Builder setEndPos(@Nullable LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public Builder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        /**
         * Has no Nullable mark, unlike the other position setters, but a null argument is still
         * stored as given.
         */
        public Builder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public Builder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public Builder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        /**
         * Makes a new event on each call, so one builder can produce several events. Primitive
         * fields are copied at this point, so later setter calls do not reach events already
         * built. The String and LatLng references are shared, not duplicated. A LatLng passed in
         * is therefore the same object in the builder and in every event built from it.
         */
        public QuanoTorEvent build() {
            QuanoTorEvent model = new QuanoTorEvent();
            model.state = state;
            model.topContent = topContent;
            model.bottomContent = bottomContent;
            model.startPos = startPos;
            model.startCoorIdx = startCoorIdx;
            model.scale = scale;
            model.endPos = endPos;
            model.endCoorIdx = endCoorIdx;
            model.alpha = alpha;
            model.iconPos = iconPos;
            model.iconCoorIdx = iconCoorIdx;
            model.flashState = flashState;
            model.eventId = eventId;
            model.routeId = routeId;
            model.linkId = linkId;
            model.forceUpdate = forceUpdate;
            return model;
        }
    }
}
