/*
 * Defines the order route request and response as Wire 1.x messages. RouteReq is made through
 * newBuilder and its Builder, and has no getters. RouteRes is decoded from bytes by parseFrom and
 * read through protobuf-style getters. Both follow the pattern in Basic: a Builder's public fields
 * are copied into final fields, then setBuilder is called. RouteRes turns its two repeated fields
 * into lists through immutableCopyOf, and its scalar getters read an absent field as 0.
 */
package order_route_api_proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.List;

import order_route_api_proto.Basic.DoublePoint;
import order_route_api_proto.Basic.TrafficItem;

/**
 * Request and response of the order route API, as Wire 1.x messages with the protobuf-style
 * accessors that RouteApi uses.
 */
public final class RouteService {
    private RouteService() {
    }

    public static final class RouteReq extends Message {
        private static final long serialVersionUID = 0L;

        /**
         * Message-typed field: the point is encoded as a nested DoublePoint.
         */
        @ProtoField(tag = 1)
        public final DoublePoint startPoint;
        @ProtoField(tag = 2)
        public final DoublePoint destPoint;
        @ProtoField(tag = 3, type = Message.Datatype.STRING)
        public final String orderId;
        /**
         * INT64 fields are held as Long, so a full 64-bit id is preserved.
         */
        @ProtoField(tag = 4, type = Message.Datatype.INT64)
        public final Long driverId;
        @ProtoField(tag = 5, type = Message.Datatype.INT32)
        public final Integer bizType;
        @ProtoField(tag = 6, type = Message.Datatype.INT32)
        public final Integer orderStage;
        @ProtoField(tag = 7, type = Message.Datatype.STRING)
        public final String callerId;
        @ProtoField(tag = 8, type = Message.Datatype.STRING)
        public final String token;
        @ProtoField(tag = 9, type = Message.Datatype.INT64)
        public final Long timestamp;
        @ProtoField(tag = 10, type = Message.Datatype.STRING)
        public final String mapType;
        @ProtoField(tag = 11, type = Message.Datatype.INT64)
        public final Long passengerId;
        /**
         * A Boolean that is left null is distinct from false.
         */
        @ProtoField(tag = 12, type = Message.Datatype.BOOL)
        public final Boolean needTraffic;
        @ProtoField(tag = 13, type = Message.Datatype.STRING)
        public final String psgPhone;
        @ProtoField(tag = 14, type = Message.Datatype.INT64)
        public final Long expectedRouteId;

        /**
         * No defaults are applied here; a field the caller never sets stays null, and Wire leaves
         * it out of the encoded request.
         */
        private RouteReq(Builder b) {
            startPoint = b.startPoint;
            destPoint = b.destPoint;
            orderId = b.orderId;
            driverId = b.driverId;
            bizType = b.bizType;
            orderStage = b.orderStage;
            callerId = b.callerId;
            token = b.token;
            timestamp = b.timestamp;
            mapType = b.mapType;
            passengerId = b.passengerId;
            needTraffic = b.needTraffic;
            psgPhone = b.psgPhone;
            expectedRouteId = b.expectedRouteId;
            setBuilder(b);
        }

        /**
         * RouteReq is only created through this builder, so every field the server needs must be
         * set on the builder before build.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends Message.Builder<RouteReq> {
            public DoublePoint startPoint;
            public DoublePoint destPoint;
            public String orderId;
            public Long driverId;
            public Integer bizType;
            public Integer orderStage;
            public String callerId;
            public String token;
            public Long timestamp;
            public String mapType;
            public Long passengerId;
            public Boolean needTraffic;
            public String psgPhone;
            public Long expectedRouteId;

            // Wire binds each field to the builder method of its name.
            public Builder startPoint(DoublePoint v) { startPoint = v; return this; }
            /**
             * These take boxed values, so passing null clears a field that was set earlier.
             */
            public Builder destPoint(DoublePoint v) { destPoint = v; return this; }
            public Builder orderId(String v) { orderId = v; return this; }
            public Builder driverId(Long v) { driverId = v; return this; }
            public Builder bizType(Integer v) { bizType = v; return this; }
            public Builder orderStage(Integer v) { orderStage = v; return this; }
            public Builder callerId(String v) { callerId = v; return this; }
            public Builder token(String v) { token = v; return this; }
            public Builder timestamp(Long v) { timestamp = v; return this; }
            public Builder mapType(String v) { mapType = v; return this; }
            public Builder passengerId(Long v) { passengerId = v; return this; }
            public Builder needTraffic(Boolean v) { needTraffic = v; return this; }
            public Builder psgPhone(String v) { psgPhone = v; return this; }
            public Builder expectedRouteId(Long v) { expectedRouteId = v; return this; }

            /**
             * The primitive setters autoboxe their argument; for example, setDriverId(42L) stores
             * Long 42. They cannot reset a field to null; driverId(null) can.
             */
            public Builder setStartPoint(DoublePoint v) { startPoint = v; return this; }
            public Builder setDestPoint(DoublePoint v) { destPoint = v; return this; }
            public Builder setOrderId(String v) { orderId = v; return this; }
            public Builder setDriverId(long v) { driverId = v; return this; }
            public Builder setBizType(int v) { bizType = v; return this; }
            public Builder setOrderStage(int v) { orderStage = v; return this; }
            public Builder setCallerId(String v) { callerId = v; return this; }
            public Builder setToken(String v) { token = v; return this; }
            public Builder setTimestamp(long v) { timestamp = v; return this; }
            public Builder setMapType(String v) { mapType = v; return this; }
            public Builder setPassengerId(long v) { passengerId = v; return this; }
            public Builder setNeedTraffic(boolean v) { needTraffic = v; return this; }
            public Builder setPsgPhone(String v) { psgPhone = v; return this; }
            public Builder setExpectedRouteId(long v) { expectedRouteId = v; return this; }

            @Override
            public RouteReq build() {
                return new RouteReq(this);
            }
        }
    }

    /**
     * Decoded server reply: Wire fills a Builder by field name and builds a RouteRes from it.
     */
    public static final class RouteRes extends Message {
        private static final long serialVersionUID = 0L;

        @ProtoField(tag = 1, type = Message.Datatype.INT32)
        public final Integer eta;
        @ProtoField(tag = 2, type = Message.Datatype.INT32)
        public final Integer distance;
        @ProtoField(tag = 3, type = Message.Datatype.INT64)
        public final Long routeId;
        /**
         * The meaning of each ret value is defined by the server; getRet reads an absent ret as 0.
         */
        @ProtoField(tag = 4, type = Message.Datatype.INT32)
        public final Integer ret;
        /**
         * Repeated message fields name their element class in messageType, because the List's
         * element type is erased at runtime.
         */
        @ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = DoublePoint.class)
        public final List<DoublePoint> geo;
        @ProtoField(tag = 6, label = Message.Label.REPEATED, messageType = TrafficItem.class)
        public final List<TrafficItem> traffic;

        private RouteRes(Builder b) {
            eta = b.eta;
            distance = b.distance;
            routeId = b.routeId;
            ret = b.ret;
            // getGeoCount and getTrafficCount call size() on these lists, so they rely on
            // immutableCopyOf not returning null.
            geo = immutableCopyOf(b.geo);
            traffic = immutableCopyOf(b.traffic);
            setBuilder(b);
        }

        /**
         * Decodes with a new Wire instance on each call; bytes that are not a valid RouteRes
         * surface as the declared IOException.
         */
        public static RouteRes parseFrom(byte[] bytes) throws IOException {
            return new Wire().parseFrom(bytes, RouteRes.class);
        }

        /**
         * An unset eta reads as 0, the same as an explicit 0; test the eta field against null when
         * the difference matters.
         */
        public int getEta() {
            return eta == null ? 0 : eta;
        }

        public int getDistance() {
            return distance == null ? 0 : distance;
        }

        public long getRouteId() {
            return routeId == null ? 0L : routeId;
        }

        /**
         * A missing ret and a ret of 0 both give 0 here.
         */
        public int getRet() {
            return ret == null ? 0 : ret;
        }

        /**
         * Returns the field itself; getGeoCount and getGeo read the same list.
         */
        public List<DoublePoint> getGeoList() {
            return geo;
        }

        public int getGeoCount() {
            return geo.size();
        }

        /**
         * List.get throws for an index outside 0 to count-1; with 3 points, getGeo(3) throws
         * IndexOutOfBoundsException.
         */
        public DoublePoint getGeo(int i) {
            return geo.get(i);
        }

        public List<TrafficItem> getTrafficList() {
            return traffic;
        }

        public int getTrafficCount() {
            return traffic.size();
        }

        /**
         * Has the same bounds as getGeo: check getTrafficCount first.
         */
        public TrafficItem getTraffic(int i) {
            return traffic.get(i);
        }

        /**
         * RouteRes has no newBuilder; this builder is created directly or by Wire while parsing.
         */
        public static final class Builder extends Message.Builder<RouteRes> {
            public Integer eta;
            public Integer distance;
            public Long routeId;
            public Integer ret;
            public List<DoublePoint> geo;
            public List<TrafficItem> traffic;

            // Wire binds each field to the builder method of its name.
            public Builder eta(Integer v) { eta = v; return this; }
            public Builder distance(Integer v) { distance = v; return this; }
            public Builder routeId(Long v) { routeId = v; return this; }
            public Builder ret(Integer v) { ret = v; return this; }
            /**
             * The caller's list is stored as given and only becomes the message's list at build().
             */
            public Builder geo(List<DoublePoint> v) { geo = v; return this; }
            public Builder traffic(List<TrafficItem> v) { traffic = v; return this; }

            @Override
            public RouteRes build() {
                return new RouteRes(this);
            }
        }
    }
}
