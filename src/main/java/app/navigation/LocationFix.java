/*
 * Mutable location sample holding coordinates, altitude, speed, bearing and heading, several
 * accuracy figures, the provider name, status and quality, all as public fields with plain getters
 * and setters. Most numeric fields start at -1 or 0 rather than being nullable. Provider checks
 * match substrings case-insensitively, and isSameLocation compares six position and motion fields
 * for exact equality.
 */
package app.navigation;

public class LocationFix {
    /**
     * The RESULT_ and STATUS_ sets share the values 0, 1, 2 and 4, so an int alone does not say
     * which set it came from; STATUS_UNKNOWN is the only negative value and is the default for
     * status.
     */
    public static final int RESULT_0 = 0;
    public static final int RESULT_1 = 1;
    public static final int RESULT_2 = 2;
    public static final int STATUS_3 = 3;
    public static final String PROVIDER_NETWORK = "network";
    public static final String PROVIDER_GPS = "gps";
    public static final int STATUS_2 = 2;
    public static final int RESULT_4 = 4;
    public static final int RESULT_404 = 404;
    public static final int STATUS_4 = 4;
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_UNKNOWN = -1;

    /**
     * The fields are public, so callers can bypass the setters, and the setters store whatever
     * they are given without checks.
     */
    public long elapsedTime = 0L;
    public double altitude = 0.0D;
    public String provider = "";
    public String rawData = "";
    /**
     * These fields start at -1, so a caller can tell an unset value from a reading of 0; speed,
     * accuracy, altitude and the coordinates start at 0 and give no such signal.
     */
    public float verticalAccuracy = -1.0F;
    public int quality = 0;
    public int satelliteCount = -1;
    /**
     * speed and speedMps are separate fields (a float defaulting to 0 and a double defaulting to
     * -1); setting one never updates the other.
     */
    public float speed = 0.0F;
    /**
     * heading and bearing are likewise independent, and toString prints heading after the label
     * nvdrc:.
     */
    public float heading = -1.0F;
    public float accuracy = 0.0F;
    public long timestamp = -1L;
    public double speedMps = -1.0D;
    public double bearingAccuracy = -1.0D;
    public float bearing = -1.0F;
    public float headingAccuracy = -1.0F;
    public float speedAccuracy = -1.0F;
    public float horizontalAccuracy = -1.0F;
    public double longitude = 0.0D;
    public double latitude = 0.0D;
    public int status = STATUS_UNKNOWN;
    public String extraInfo = "";
    public boolean mock = false;

    /**
     * providerName must be non-null or toLowerCase throws; matching is by substring after
     * lowercasing, so "GPS" and "fused_gps" both return true.
     */
    public static boolean isGpsOrVdr(String providerName) {
        return providerName.toLowerCase().contains("gps") || providerName.toLowerCase().contains("vdr");
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public float getSpeed() {
        return this.speed;
    }

    /**
     * Always returns null, as getDescription does.
     */
    public String getNote() {
        return null;
    }

    /**
     * Uses exact == on doubles and floats, so any tiny difference gives false, and a NaN in any
     * compared field makes even a fix compared with itself unequal; timestamps, provider and the
     * other accuracy fields are ignored.
     */
    public boolean isSameLocation(LocationFix other) {
        if (other == null) {
            return false;
        } else {
            return this.latitude == other.latitude && this.longitude == other.longitude && this.bearing == other.bearing && this.altitude == other.altitude && this.speed == other.speed && this.accuracy == other.accuracy;
        }
    }

    public float getAccuracy() {
        return this.accuracy;
    }

    public long getElapsedTime() {
        return this.elapsedTime;
    }

    public String getRawData() {
        return this.rawData;
    }

    public int getStatus() {
        return this.status;
    }

    public int getQuality() {
        return this.quality;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public String getProvider() {
        return this.provider;
    }

    public float getVerticalAccuracy() {
        return this.verticalAccuracy;
    }

    public void setVerticalAccuracy(float verticalAccuracy) {
        this.verticalAccuracy = verticalAccuracy;
    }

    public float getHeading() {
        return this.heading;
    }

    public float getHeadingAccuracy() {
        return this.headingAccuracy;
    }

    public double getLongitude() {
        return this.longitude;
    }

    /**
     * Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
     */
    public String toLatLngString() {
        return "" + this.longitude + "," + this.latitude;
    }

    public void setBearingAccuracy(double bearingAccuracy) {
        this.bearingAccuracy = bearingAccuracy;
    }

    public float getSpeedAccuracy() {
        return this.speedAccuracy;
    }

    public double getBearingAccuracy() {
        return this.bearingAccuracy;
    }

    public int getSatelliteCount() {
        return this.satelliteCount;
    }

    public void setHeadingAccuracy(float headingAccuracy) {
        this.headingAccuracy = headingAccuracy;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setSatelliteCount(int satelliteCount) {
        this.satelliteCount = satelliteCount;
    }

    public double getSpeedMps() {
        return this.speedMps;
    }

    public void setSpeedAccuracy(float speedAccuracy) {
        this.speedAccuracy = speedAccuracy;
    }

    public float getBearing() {
        return this.bearing;
    }

    public void setSpeedMps(double speedMps) {
        this.speedMps = speedMps;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public boolean isGpsProvider() {
        // an empty provider is never treated as GPS
        if (com.didi.hawaii.utils.StringUtil.isEmpty(this.provider)) {
            return false;
        } else {
            // Same substring test as isGpsOrVdr, reached only after the empty check.
            return this.provider.toLowerCase().contains("gps") || this.provider.toLowerCase().contains("vdr");
        }
    }

    public String getDescription() {
        return null;
    }

    public double getAltitude() {
        return this.altitude;
    }

    /**
     * Pure alias of isGpsProvider.
     */
    public boolean isGpsBased() {
        return this.isGpsProvider();
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    @Override
    public String toString() {
        // Values are printed in a fixed order with no names apart from the nvdrc: label, so each
        // field is identified only by its position.
        return "[" + this.longitude + ", " + this.latitude + ", " + this.accuracy + ", " + this.elapsedTime + ", " + this.timestamp + ", " + this.provider + ", " + this.bearing + ", " + this.verticalAccuracy + ", nvdrc:" + this.heading + ", " + this.quality + ", " + this.satelliteCount + ", " + this.rawData + ", " + this.status + ", " + this.mock + "]";
    }
}
