/*
 * Room entity for one row of the track table, combining a location fix, a sensor reading and the
 * current order's identity, tagged with a phone value and an optional protobuf extra. The three
 * nested groups are embedded, so their fields become columns of the same row. Each group has a
 * factory that copies values from its source: a DIDILocation, a SensorSnapshot or the current
 * order state.
 */
package com.didi.sdk.business.core.locationreport.db;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.didi.mapbizinterface.protobuf.MapTrackExtraPointData;
import com.didi.sdk.foundation.tools.SensorSnapshot;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import app.serving.OrderStateContext;
import serving.ServingResult;

@Entity(tableName = "track")
public final class Track {
    public static final int TYPE_LOCATION = 0;
    public static final int TYPE_SENSOR = 1;
    public static final int TYPE_ORDER = 0;
    
    /**
     * Boxed so a new row can leave it null and let Room assign the next id on insert; TrackDao
     * orders and deletes rows by this column.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long trackId;
    
    @Embedded
    public LocationData location;
    
    @Embedded
    public SensorData sensor;
    
    @Embedded
    public OrderData order;
    
    @ColumnInfo(name = "phone")
    public String phone;
    
    /**
     * Not a primitive column, so Room needs a type converter, such as MapDataTypeConverter, to
     * store it as bytes.
     */
    @ColumnInfo(name = "map_extra_point_data")
    public MapTrackExtraPointData mapExtraPointData;
    
    public static final class LocationData {
        @ColumnInfo(name = "lat")
        public double latitude;
        
        @ColumnInfo(name = "lng")
        public double longitude;
        
        @ColumnInfo(name = "timestamp")
        public long timestamp;
        
        @ColumnInfo(name = "accuracy")
        public double accuracy;
        
        @ColumnInfo(name = "speed")
        public double speed;
        
        @ColumnInfo(name = "direction")
        public double direction;
        
        @ColumnInfo(name = "provider")
        public String provider;
        
        /**
         * Returns null for a null location; otherwise copies each field, with direction taken from
         * the bearing.
         */
        public static LocationData fromDidiLocation(DIDILocation location) {
            if (location == null) return null;
            
            LocationData data = new LocationData();
            data.latitude = location.getLatitude();
            data.longitude = location.getLongitude();
            data.timestamp = location.getTime();
            data.accuracy = location.getAccuracy();
            data.speed = location.getSpeed();
            data.direction = location.getBearing();
            data.provider = location.getProvider();
            return data;
        }
    }
    
    public static final class SensorData {
        
        @ColumnInfo(name = "accelerometer_x")
        public float accelerometerX;
        
        @ColumnInfo(name = "accelerometer_y")
        public float accelerometerY;
        
        @ColumnInfo(name = "accelerometer_z")
        public float accelerometerZ;
        
        @ColumnInfo(name = "orientation_yaw")
        public float orientationYaw;
    
        @ColumnInfo(name = "orientation_pitch")
        public float orientationPitch;
    
        @ColumnInfo(name = "orientation_roll")
        public float orientationRoll;
        
        /**
         * Unlike fromDidiLocation there is no null check, so the snapshot must not be null.
         */
        public static SensorData fromSensor(SensorSnapshot snapshot) {
            SensorData data = new SensorData();
            data.accelerometerX = snapshot.getAccelerometerX();
            data.accelerometerY = snapshot.getAccelerometerY();
            data.accelerometerZ = snapshot.getAccelerometerZ();
            data.orientationYaw = snapshot.getOrientationYaw();
            data.orientationRoll = snapshot.getOrientationRoll();
            data.orientationPitch = snapshot.getOrientationPitch();
            return data;
        }
    }
    
    /**
     * orderStatus and carpoolFlag are final, so Room rebuilds this class through its constructor,
     * whose parameter names match the fields; its track_id column is separate from the entity's id
     * key.
     */
    public static final class OrderData {
        @ColumnInfo(name = "order_status")
        public final int orderStatus;
        
        @ColumnInfo(name = "track_id")
        public String trackId;
        
        @ColumnInfo(name = "flag_carpool")
        public final int carpoolFlag;
    
        public OrderData(int orderStatus, String trackId, int carpoolFlag) {
            this.carpoolFlag = carpoolFlag;
            this.orderStatus = orderStatus;
            this.trackId = trackId;
        }
        
        /**
         * Reads the current order from OrderStateContext. A carpool order stores its travel id and
         * flag 1, and any other order stores its order id and flag 0. With no result, trackId is
         * null and both ints are 0.
         */
        public static OrderData fromCurrentOrder() {
            ServingResult result = OrderStateContext.getInstance().getState().getResult();
            
            final int orderStatus;
            final String trackId;
            final int carpoolFlag;
            if (result != null) {
                trackId = result.isCarpoolOrder() ? result.getTravelId() : result.getOrderId();
                carpoolFlag = result.isCarpoolOrder() ? 1 : 0;
                orderStatus = result.getOrderStatus();
            } else {
                trackId = null;
                orderStatus = 0;
                carpoolFlag = 0;
            }
            return new OrderData(orderStatus, trackId, carpoolFlag);
        }
    }
}
