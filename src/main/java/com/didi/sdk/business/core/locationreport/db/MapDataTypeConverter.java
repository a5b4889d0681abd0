/*
 * Room type converters that store a MapTrackExtraPointData protobuf message as a byte blob and
 * read it back with Wire.
 */
package com.didi.sdk.business.core.locationreport.db;

import androidx.room.TypeConverter;

import com.didi.mapbizinterface.protobuf.MapTrackExtraPointData;
import com.squareup.wire.Wire;

public final class MapDataTypeConverter {
    private MapDataTypeConverter() {}
    
    @TypeConverter
    public static byte[] toBytes(MapTrackExtraPointData data) {
        // A null message is written as an empty array, which fromBytes maps back to null, so null
        // survives a round trip.
        if (data == null) {
            return new byte[0];
        }
        return data.toByteArray();
    }
    
    @TypeConverter
    public static MapTrackExtraPointData fromBytes(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        Wire wire = new Wire();
        MapTrackExtraPointData data = null;
        try {
            data = wire.parseFrom(bytes, MapTrackExtraPointData.class);
        } catch (Exception e) {}
        return data;
    }
}
