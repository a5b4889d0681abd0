// Stand-in for the map business SDK's per-message track extra data (Wire 1.x): only the SDK flag that callers set; the map SDK's other fields round-trip as unknown fields.
package com.didi.mapbizinterface.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MapTrackExtraMessageData extends Message {
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer track_sdk_flag;

    private MapTrackExtraMessageData(Builder builder) {
        track_sdk_flag = builder.track_sdk_flag;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MapTrackExtraMessageData> {
        public Integer track_sdk_flag;

        public Builder() {
        }

        public Builder(MapTrackExtraMessageData message) {
            super(message);
            if (message != null) {
                track_sdk_flag = message.track_sdk_flag;
            }
        }

        public Builder track_sdk_flag(Integer track_sdk_flag) {
            this.track_sdk_flag = track_sdk_flag;
            return this;
        }

        @Override
        public MapTrackExtraMessageData build() {
            return new MapTrackExtraMessageData(this);
        }
    }
}
