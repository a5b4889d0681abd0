// Stand-in for the map business SDK's per-point track extra data, a Wire 1 protobuf message: its fields are the map SDK's, so they are kept as unknown fields and round-trip as they came.
package com.didi.mapbizinterface.protobuf;

import com.squareup.wire.Message;

public final class MapTrackExtraPointData extends Message {
    private MapTrackExtraPointData(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MapTrackExtraPointData> {
        public Builder() {
        }

        public Builder(MapTrackExtraPointData message) {
            super(message);
        }

        @Override
        public MapTrackExtraPointData build() {
            return new MapTrackExtraPointData(this);
        }
    }
}
