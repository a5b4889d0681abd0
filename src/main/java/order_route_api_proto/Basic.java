/*
 * Defines two Wire 1.x messages: DoublePoint, a named coordinate, and TrafficItem, a status
 * between two DoublePoints and two indices. Each message is immutable and is made by its Builder.
 * The constructor copies the builder's public fields into final fields, then calls setBuilder on
 * Wire's base class. Getters for scalar fields turn an absent field into 0, but the point getters
 * return null for an unset point.
 */
package order_route_api_proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Basic types of the order route API, as Wire 1.x messages with the protobuf-style accessors that
 * RouteApi uses.
 */
public final class Basic {
    private Basic() {
    }

    /** {@code message DoublePoint { double lat = 1; double lng = 2; string name = 3; string UID = 4; string chooseFlag = 5; }} */
    public static final class DoublePoint extends Message {
        /**
         * Wire messages are Serializable; the fixed id keeps serialized forms compatible across
         * builds.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Tag numbers must match the schema in the class comment; changing one makes the field
         * unreadable to the other side.
         */
        @ProtoField(tag = 1, type = Message.Datatype.DOUBLE)
        public final Double lat;
        @ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
        public final Double lng;
        @ProtoField(tag = 3, type = Message.Datatype.STRING)
        public final String name;
        @ProtoField(tag = 4, type = Message.Datatype.STRING)
        public final String UID;
        @ProtoField(tag = 5, type = Message.Datatype.STRING)
        public final String chooseFlag;

        private DoublePoint(Builder builder) {
            lat = builder.lat;
            lng = builder.lng;
            name = builder.name;
            UID = builder.UID;
            chooseFlag = builder.chooseFlag;
            setBuilder(builder);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * An unset lat reads as 0, so a missing coordinate looks like 0.0 here; test the lat field
         * against null to tell them apart.
         */
        public double getLat() {
            return lat == null ? 0 : lat;
        }

        public double getLng() {
            return lng == null ? 0 : lng;
        }

        public static final class Builder extends Message.Builder<DoublePoint> {
            public Double lat;
            public Double lng;
            public String name;
            public String UID;
            public String chooseFlag;

            // Wire binds each field to the builder method of its name.
            public Builder lat(Double v) { lat = v; return this; }
            public Builder lng(Double v) { lng = v; return this; }
            public Builder name(String v) { name = v; return this; }
            public Builder UID(String v) { UID = v; return this; }
            public Builder chooseFlag(String v) { chooseFlag = v; return this; }

            /**
             * Primitive setters for callers using the protobuf-style API; a value such as 39.9 is
             * autoboxed into the same Double field, but these setters cannot reset a field to
             * null.
             */
            public Builder setLat(double v) { lat = v; return this; }
            public Builder setLng(double v) { lng = v; return this; }
            public Builder setName(String v) { name = v; return this; }
            public Builder setUID(String v) { UID = v; return this; }
            public Builder setChooseFlag(String v) { chooseFlag = v; return this; }

            @Override
            public DoublePoint build() {
                return new DoublePoint(this);
            }
        }
    }

    /** {@code message TrafficItem { int32 status = 1; DoublePoint startPoint = 2; DoublePoint endPoint = 3; int32 startIndex = 4; int32 endIndex = 5; }} */
    public static final class TrafficItem extends Message {
        private static final long serialVersionUID = 0L;

        @ProtoField(tag = 1, type = Message.Datatype.INT32)
        public final Integer status;
        /**
         * No type is given, so Wire treats the field as the nested DoublePoint message.
         */
        @ProtoField(tag = 2)
        public final DoublePoint startPoint;
        @ProtoField(tag = 3)
        public final DoublePoint endPoint;
        @ProtoField(tag = 4, type = Message.Datatype.INT32)
        public final Integer startIndex;
        @ProtoField(tag = 5, type = Message.Datatype.INT32)
        public final Integer endIndex;

        private TrafficItem(Builder builder) {
            status = builder.status;
            startPoint = builder.startPoint;
            endPoint = builder.endPoint;
            startIndex = builder.startIndex;
            endIndex = builder.endIndex;
            setBuilder(builder);
        }

        public int getStatus() {
            return status == null ? 0 : status;
        }

        /**
         * Returns the nested message as it is, which is null when unset; only the int getters
         * default to 0.
         */
        public DoublePoint getStartPoint() {
            return startPoint;
        }

        public DoublePoint getEndPoint() {
            return endPoint;
        }

        /**
         * Indices default to 0 when unset, so an absent startIndex cannot be told from index 0
         * through this getter.
         */
        public int getStartIndex() {
            return startIndex == null ? 0 : startIndex;
        }

        public int getEndIndex() {
            return endIndex == null ? 0 : endIndex;
        }

        public static final class Builder extends Message.Builder<TrafficItem> {
            public Integer status;
            public DoublePoint startPoint;
            public DoublePoint endPoint;
            public Integer startIndex;
            public Integer endIndex;

            // Wire binds each field to the builder method of its name.
            public Builder status(Integer v) { status = v; return this; }
            /**
             * Points are stored by reference; DoublePoint is immutable, so one point can be shared
             * between items.
             */
            public Builder startPoint(DoublePoint v) { startPoint = v; return this; }
            public Builder endPoint(DoublePoint v) { endPoint = v; return this; }
            public Builder startIndex(Integer v) { startIndex = v; return this; }
            public Builder endIndex(Integer v) { endIndex = v; return this; }

            @Override
            public TrafficItem build() {
                return new TrafficItem(this);
            }
        }
    }
}
