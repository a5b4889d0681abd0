/*
 * Converts location fixes into TrackLocationInfo protobuf records and offers small checks used
 * around them. In toTrackLocationInfo, toLocationType and toCoordinateType map the provider and
 * coordinate codes to enum values. It also splits the fix time into second and millisecond fields
 * and attaches extra message and point data built by MapExtraDataConverter. withTrackSdkFlag and
 * isSameLocation work on the resulting records, while the two time-window checks compare a
 * timestamp with the current clock.
 */
package com.didi.trackupload.sdk.utils;

import com.didi.mapbizinterface.protobuf.MapTrackExtraMessageData;
import com.didi.mapbizinterface.protobuf.MapTrackExtraPointData;
import com.didi.trackupload.sdk.datachannel.protobuf.CoordinateType;
import com.didi.trackupload.sdk.datachannel.protobuf.LocationType;
import com.didi.trackupload.sdk.datachannel.protobuf.TrackLocationInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import mapextra.ExtraMessageParams;
import mapextra.ExtraPointParams;
import mapextra.MapExtraDataConverter;
import trackenv.TrackEnvironment;

public class TrackLocationUtils {
    /**
     * The difference has no lower bound, so a timestamp in the future also counts as inside the
     * window.
     */
    public static boolean isWithin1500Millis(long timestamp) {
        return System.currentTimeMillis() - timestamp < 1500L;
    }

    /**
     * Returns a new record and only reads the input. The flag is cast to int, so only its low 32
     * bits survive.
     */
    public static TrackLocationInfo withTrackSdkFlag(TrackLocationInfo trackLocationInfo, long trackSdkFlag) {
        MapTrackExtraMessageData mapTrackExtraMessageData = new MapTrackExtraMessageData.Builder(trackLocationInfo.map_extra_message_data).track_sdk_flag(Integer.valueOf((int) trackSdkFlag)).build();
        TrackLocationInfo.Builder builder = new TrackLocationInfo.Builder(trackLocationInfo);
        builder.map_extra_message_data(mapTrackExtraMessageData);
        return builder.build();
    }

    /**
     * A null fix, a null provider or an unlisted provider name all fall back to LOC_OTHER, the
     * same value that didi_cell gets.
     */
    public static LocationType toLocationType(DIDILocation location) {
        String provider = null;
        if (location != null) {
            provider = location.getProvider();
        }
        if (provider != null) {

            switch (provider) {
                case "gps":
                    return LocationType.LOC_GPS;
                case "didi_cell":
                    return LocationType.LOC_OTHER;
                case "nlp_network":
                case "didi_wifi":
                case "tencent_network":
                    return LocationType.LOC_NET;
                default:
                    break;
            }
        }
        return LocationType.LOC_OTHER;
    }

    /**
     * Null-safe equality: two nulls are equal, and a null first argument never equals a non-null
     * second.
     */
    public static boolean objectEquals(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    /**
     * Same check as isWithin1500Millis with a 30-second window, so future timestamps also pass.
     */
    public static boolean isWithin30Seconds(long timestamp) {
        return System.currentTimeMillis() - timestamp < 30000L;
    }

    /**
     * Only code 1 gives GCJ_02; code 0, any other code and a null fix all give WGS_84.
     */
    public static CoordinateType toCoordinateType(DIDILocation location) {
        if (location != null) {
            int coordinateType = location.getCoordinateType();
            if (coordinateType == 0) {
                return CoordinateType.WGS_84;
            }
            if (coordinateType == 1) {
                return CoordinateType.GCJ_02;
            }
        }
        return CoordinateType.WGS_84;
    }

    /**
     * Compares only latitude, longitude and the whole-second timestamp, so two fixes at the same
     * point within the same second count as equal. Both arguments must be non-null unless they are
     * the same reference.
     */
    public static boolean isSameLocation(TrackLocationInfo trackLocationInfo, TrackLocationInfo otherTrackLocationInfo) {
        return trackLocationInfo == otherTrackLocationInfo || (objectEquals(trackLocationInfo.lat, otherTrackLocationInfo.lat) &&
                objectEquals(trackLocationInfo.lng, otherTrackLocationInfo.lng) &&
                objectEquals(trackLocationInfo.timestamp_loc, otherTrackLocationInfo.timestamp_loc));
    }

    public static MapTrackExtraMessageData buildExtraMessageData(DIDILocation location) {
        // Called only for its side effect; the result is not used.
        TrackEnvironment.getInstance().getSettings().ensureLoaded();
        // No extra payload is passed, so the converter works from the fix and the flag alone.
        ExtraMessageParams messageParams = new ExtraMessageParams.Builder().setExtra(null).setLocation(location).setFlag(1).build();
        MapExtraDataConverter converter = MapExtraDataConverter.getInstance();
        return converter.toMessageData(messageParams);
    }

    public static MapTrackExtraPointData buildExtraPointData(DIDILocation location) {
        ExtraPointParams pointParams = new ExtraPointParams.Builder().setLocation(location).build();
        MapExtraDataConverter converter = MapExtraDataConverter.getInstance();
        return converter.toPointData(pointParams);
    }

    /**
     * Returns null for a null fix. timestamp_loc and timestamp_mobile are whole seconds from
     * integer division, while timestamp64_loc keeps milliseconds: 1500000000999 ms gives
     * 1500000000 and 1500000000999. Altitude is narrowed to float.
     */
    public static TrackLocationInfo toTrackLocationInfo(DIDILocation location) {
        if (location != null) {
            return new TrackLocationInfo.Builder().lng(location.getLongitude()).lat(location.getLatitude()).coordType(toCoordinateType(location)).locType(toLocationType(location)).accuracy(Double.valueOf(location.getAccuracy())).direction(Double.valueOf(location.getDirection())).speed(Double.valueOf(location.getSpeed())).altitude(Float.valueOf((float) location.getAltitude())).timestamp_loc(Integer.valueOf((int) (location.getTime() / 1000))).timestamp64_loc(Long.valueOf(location.getTime())).timestamp_mobile(Integer.valueOf((int) (location.getLocalTime() / 1000))).map_extra_message_data(buildExtraMessageData(location)).map_extra_point_data(buildExtraPointData(location)).build();
        }
        return null;
    }
}
