/*
 * Builds short brace-wrapped text forms of string lists, map keys and location records.
 * Coordinates go through roundToMicroDegrees first, so they print with at most six decimals.
 */
package com.didi.trackupload.sdk.utils;

import com.didi.trackupload.sdk.datachannel.protobuf.TrackLocationInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.List;
import java.util.Map;

public class LocationFormatUtils {
    /** Rounds to six decimals: -1.0000004 gives -1.0, 1.0000005 gives 1.000001. */
    public static double roundToMicroDegrees(double d) {
        return Math.round(d * 1000000.0d) / 1000000.0d;
    }

    /**
     * Every element, including the last, is followed by a semicolon: [a, b] gives {a;b;}, an empty
     * list gives {} and null gives {null}.
     */
    public static String formatList(List<String> list) {
        if (list != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("{");
            for (String str : list) {
                sb.append(str);
                sb.append(";");
            }
            sb.append("}");
            return sb.toString();
        }
        return "{null}";
    }

    /**
     * Lists only keys whose value is non-null, in the map's iteration order; {a=1, b=null} gives
     * {a;}.
     */
    public static String formatNonNullKeys(Map<String, ?> map) {
        if (map != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("{");
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    sb.append(entry.getKey());
                    sb.append(";");
                }
            }
            sb.append("}");
            return sb.toString();
        }
        return "{null}";
    }

    /**
     * Longitude comes before latitude, then the location type and the millisecond timestamp. A
     * null record prints as null without braces.
     */
    public static String formatLocationInfo(TrackLocationInfo trackLocationInfo) {
        if (trackLocationInfo != null) {
            return "{" + roundToMicroDegrees(trackLocationInfo.lng) + "," + roundToMicroDegrees(trackLocationInfo.lat) + "," + trackLocationInfo.locType + "," + trackLocationInfo.timestamp64_loc + "}";
        }
        return "null";
    }

    public static String wrapBraces(String str) {
        return "{" + str + "}";
    }

    /**
     * Same layout as formatLocationInfo, but the third field is the provider name and the fourth
     * is getTime().
     */
    public static String formatLocation(DIDILocation location) {
        if (location != null) {
            return "{" + roundToMicroDegrees(location.getLongitude()) + "," + roundToMicroDegrees(location.getLatitude()) + "," + location.getProvider() + "," + location.getTime() + "}";
        }
        return "null";
    }
}
