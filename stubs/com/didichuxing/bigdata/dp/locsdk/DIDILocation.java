// Stand-in for the location SDK's location fix. LocCenter and DIDILocationManager (stand-ins) build it from
// the platform's android.location.Location.
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

public class DIDILocation {

    /** Providers of a fix, by source type: 1 satellite, 2 dead reckoning, 3 network kinds, 4 other. */
    public static final String SOURCE_TYPE_1 = "gps";
    public static final String SOURCE_TYPE_2 = "didi_vdr";
    public static final String SOURCE_TYPE_3 = "nlp_network";
    public static final String SOURCE_TYPE_4 = "didi_wifi";
    public static final String SOURCE_TYPE_5 = "didi_cell";
    public static final String SOURCE_TYPE_6 = "tencent_network";
    public static final String SOURCE_TYPE_DEFAULT = "unknown";

    /** The dead-reckoning (VDR) providers: the SDK's VDR source, and the VDR engine's own name. */
    public static final String VDR_PROVIDER_PRIMARY = SOURCE_TYPE_2;
    public static final String VDR_PROVIDER_SECONDARY = "vdr";

    /** Coordinate types: 0 WGS-84 (what the platform gives), 1 GCJ-02. */
    private static final int COORDINATE_TYPE_WGS84 = 0;

    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final float accuracy;
    private final float speed;
    private final float bearing;
    private final String provider;
    private final long time;
    private final long localTime;
    private final long timestamp;
    private final int coordinateType;
    private final int error;
    private final int source;
    private final int satelliteCount;
    private final String address;

    /** A fix from the platform, received now. */
    public DIDILocation(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.altitude = location.getAltitude();
        this.accuracy = location.getAccuracy();
        this.speed = location.getSpeed();
        this.bearing = location.getBearing();
        this.provider = providerName(location.getProvider());
        this.time = location.getTime();
        this.localTime = System.currentTimeMillis();
        long elapsedNanos = location.getElapsedRealtimeNanos();
        this.timestamp = elapsedNanos > 0 ? elapsedNanos / 1000000L : SystemClock.elapsedRealtime();
        this.coordinateType = COORDINATE_TYPE_WGS84;
        this.error = 0;
        this.source = sourceType(this.provider);
        this.satelliteCount = location.getExtras() == null ? 0 : location.getExtras().getInt("satellites", 0);
        this.address = null;
    }

    static String providerName(String platformProvider) {
        if (LocationManager.GPS_PROVIDER.equals(platformProvider)) {
            return SOURCE_TYPE_1;
        }
        if (LocationManager.NETWORK_PROVIDER.equals(platformProvider) || "fused".equals(platformProvider)) {
            return SOURCE_TYPE_3;
        }
        return platformProvider == null ? SOURCE_TYPE_DEFAULT : platformProvider;
    }

    static int sourceType(String provider) {
        if (SOURCE_TYPE_1.equals(provider)) {
            return 1;
        }
        if (SOURCE_TYPE_2.equals(provider)) {
            return 2;
        }
        if (SOURCE_TYPE_3.equals(provider) || SOURCE_TYPE_4.equals(provider) || SOURCE_TYPE_5.equals(provider)
                || SOURCE_TYPE_6.equals(provider)) {
            return 3;
        }
        return 4;
    }

    /** Distance in metres between two fixes. */
    public static float distanceBetween(DIDILocation a, DIDILocation b) {
        float[] results = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, results);
        return results[0];
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    /** Speed in metres per second. */
    public float getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    /** The heading in degrees; the same value as the bearing. */
    public float getDirection() {
        return bearing;
    }

    public String getProvider() {
        return provider;
    }

    /** The time of the fix, epoch milliseconds. */
    public long getTime() {
        return time;
    }

    /** The device clock when the fix was received, epoch milliseconds. */
    public long getLocalTime() {
        return localTime;
    }

    /** The time of the fix on the elapsed-realtime clock, milliseconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    /** 0 for a good fix, else an ErrInfo error code. */
    public int getError() {
        return error;
    }

    /** The source type of the provider (see the SOURCE_TYPE_ constants). */
    public int getSource() {
        return source;
    }

    /** Number of satellites used for the fix; 0 when not known. */
    public int getSatelliteCount() {
        return satelliteCount;
    }

    /** The street address of the fix when one was looked up; null here, as nothing looks it up. */
    public String getAddress() {
        return address;
    }

    /** A fix without error, inside the coordinate ranges, and not at (0, 0). */
    public boolean isValid() {
        return error == 0
                && Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180
                && (Math.abs(latitude) > 1e-7 || Math.abs(longitude) > 1e-7);
    }

    @Override
    public String toString() {
        return "DIDILocation{lat=" + latitude + ", lng=" + longitude + ", acc=" + accuracy + ", speed=" + speed
                + ", bearing=" + bearing + ", provider=" + provider + ", time=" + time + ", localTime=" + localTime + "}";
    }
}
