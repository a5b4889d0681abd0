/*
 * Reads the location SDK's last known fix through its manager and joins the fix's fields into one
 * text line. A null context gives null, while a missing fix gives an empty string, so callers must
 * handle both cases. The caller supplies the Android context that getInstance needs.
 */
package app.util2;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

/**
 * Builds one comma-separated line from the last known location of the location SDK: latitude,
 * longitude, altitude, speed, bearing, accuracy, timestamp, then M or N, then an optional provider
 * name.
 */
public class LocationInfoFormatter {

    public String buildLocationString(Context context) {
        // Checked first because getInstance below needs a usable context.
        if (context == null) {
            return null;
        }
        DIDILocationManager manager = DIDILocationManager.getInstance(context);
        DIDILocation lastLocation = manager.getLastKnownLocation();
        StringBuilder builder = new StringBuilder();
        // With no last location the builder stays empty, so the result is "" rather than null.
        if (lastLocation != null) {
            double latitude = lastLocation.getLatitude();
            double longitude = lastLocation.getLongitude();
            double altitude = lastLocation.getAltitude();
            double speed = lastLocation.getSpeed();
            double bearing = lastLocation.getBearing();
            double accuracy = lastLocation.getAccuracy();
            long timestamp = lastLocation.getTime();
            int satelliteCount = lastLocation.getSatelliteCount();
            // Each of the seven numeric fields ends with a comma, so a fix with no provider gives
            // text like "30.5,104.1,0.0,0.0,0.0,10.0,123456,N".
            builder.append(latitude).append(",");
            builder.append(longitude).append(",");
            builder.append(altitude).append(",");
            builder.append(speed).append(",");
            builder.append(bearing).append(",");
            builder.append(accuracy).append(",");
            builder.append(timestamp).append(",");
            // Any satellite count above zero gives M; zero or a negative count gives N.
            if (satelliteCount > 0) {
                builder.append("M");
            } else {
                builder.append("N");
            }
            String provider = lastLocation.getProvider();
            // A null provider leaves the line ending on M or N with no trailing comma.
            if (provider != null) {
                builder.append(",").append(provider);
            }
        }
        return builder.toString();
    }
}
