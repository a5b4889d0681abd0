/*
 * Turns GPS location fixes into NaviLocation objects, pushes them to one registered observer and
 * also answers pull requests for the latest location. onLocationChanged drops fixes with a
 * non-zero source, non-GPS fixes and repeated positions inside the time window, then records each
 * accepted fix in NavigationGlobal, converts it and notifies the observer. lastLocation is shared
 * state: it drives the bearing fallback, the duplicate filter and getNaviLocation, and it is
 * cleared whenever an observer is set or removed.
 */
package navi.location;

import app.navigation.LocationFix;
import location.LocationProvider;
import app.navigation.NavigationGlobal;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.location.LocationObserver;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import navilocation.NaviLocation;
import locationsource.LocationSource;

public class LocationAdapter implements LocationSource {
    /**
     * Window, in the units of LocationFix.timestamp, inside which a fix at the same position as
     * the previous one is dropped.
     */
    public static final int TIME_THRESHOLD = 700;
    public LocationObserver locationObserver;
    public LocationProvider locationCache = null;
    public LocationFix lastLocation;

    public void setLocationProvider(LocationProvider locationCache) {
        this.locationCache = locationCache;
    }

    @Override
    public void setLocationObserver(LocationObserver locationObserver) {
        // Clearing the previous fix means a new observer's first fix is never filtered as a
        // duplicate and gets no bearing fallback.
        lastLocation = null;
        this.locationObserver = locationObserver;
    }

    public final NaviLocation toNaviLocation(LocationFix loc) {
        if (loc == null || !loc.isGpsProvider()) {
            return null;
        }

        NaviLocation naviLocation = new NaviLocation();
        naviLocation.type = 2;

        naviLocation.latitude = loc.getLatitude();
        naviLocation.longitude = loc.getLongitude();
        naviLocation.altitude = loc.getAltitude();
        naviLocation.speed = loc.getSpeed();
        naviLocation.speedKmh = loc.getSpeed();
        naviLocation.bearing = loc.getBearing();
        // A zero bearing falls back to the previous fix's bearing
        if (lastLocation != null && Math.abs(loc.getBearing()) < 1E-5) {
            // Example: a fix with bearing 0 after one with bearing 87.5 is reported as 87.5, while
            // a bearing of 0.001 is kept because it exceeds 1E-5.
            naviLocation.bearing = lastLocation.getBearing();
        }
        naviLocation.speedMps = loc.getSpeedMps();
        naviLocation.elapsedTime = loc.getElapsedTime();
        naviLocation.verticalAccuracy = loc.getVerticalAccuracy();
        naviLocation.heading = loc.getHeading();
        naviLocation.quality = loc.getQuality();
        naviLocation.satelliteCount = loc.getSatelliteCount();

        naviLocation.timestamp = loc.timestamp;
        naviLocation.rawSpeed = loc.speedMps;
        naviLocation.bearingAccuracy = loc.bearingAccuracy;
        naviLocation.course = loc.bearing;
        naviLocation.speedAccuracy = loc.speedAccuracy;
        naviLocation.extra = loc.extraInfo;
        naviLocation.mock = loc.mock;
        String s1 = loc.getRawData();
        String s2 = DIDILocation.SOURCE_TYPE_DEFAULT;
        HWLog.log("hw","getLocationResult_s1=" + s1 + ",s2=" + s2);
        // Map the provider string to a source type code
        if (loc.getRawData().equals(DIDILocation.SOURCE_TYPE_1)) {
            naviLocation.sourceType = 1;
        }
        else if (loc.getRawData().equals(DIDILocation.SOURCE_TYPE_2)) {
            naviLocation.sourceType = 2;
        }
        // These checks are separate ifs, not else-if, so when the raw data matches several
        // constants the last match wins; four constants map to 3, the default constant maps to 4,
        // and an unmatched string leaves sourceType as NaviLocation initializes it.
        if (loc.getRawData().equals(DIDILocation.SOURCE_TYPE_3)) {
            naviLocation.sourceType = 3;
        }
        if (loc.getRawData().equals(DIDILocation.SOURCE_TYPE_4)) {
            naviLocation.sourceType = 3;
        }
        if (loc.getRawData().equals(DIDILocation.SOURCE_TYPE_5)) {
            naviLocation.sourceType = 3;
        }
        if (loc.getRawData().equals(DIDILocation.SOURCE_TYPE_6)) {
            naviLocation.sourceType = 3;
        }
        if (loc.getRawData().equals(DIDILocation.SOURCE_TYPE_DEFAULT)) {
            naviLocation.sourceType = 4;
        }
        return naviLocation;
    }

    public void onLocationChanged(LocationFix loc, int source, String msg) {
        if (source != 0
                || loc == null
                || !loc.isGpsProvider()) {
            return;
        }

        // Fixes without a positive timestamp always pass. Example: previous fix at 1000 and same
        // position at 1500 gives 500 < 700, so it is dropped; at 1800 it passes.
        if (lastLocation != null
                && loc.timestamp > 0
                && loc.timestamp - lastLocation.timestamp < TIME_THRESHOLD
                && lastLocation.isSameLocation(loc)) {
            HWLog.log("hw", "onLocationChanged return.");
            return;
        }

        // The fix is recorded globally before conversion, so it is kept even when no observer is
        // registered.
        NavigationGlobal.addGpsPoint(loc);

        NaviLocation naviLocation = toNaviLocation(loc);
        // Updated only after conversion, so toNaviLocation's bearing fallback compares against the
        // preceding fix rather than this one.
        lastLocation = loc;

        if (locationObserver != null && naviLocation != null) {
            locationObserver.onNaviLocation(naviLocation);
        } else {
            // loc has already passed the GPS check, so toNaviLocation cannot return null here and
            // this branch is reached only when no observer is set.
            HWLog.log("hw", "mLocationObserver == null && loc == null");
        }
    }

    @Override
    public NaviLocation getNaviLocation() {
        if (this.locationCache != null) {
            // A cached fix from the provider overwrites lastLocation, which also changes the next
            // duplicate check and bearing fallback; a null result keeps the previous fix.
            LocationFix loc = this.locationCache.getLocation();
            if (loc != null) {
                this.lastLocation = loc;
            }
        }

        // Converted again on every call; the result is null when the stored fix is not from GPS.
        return lastLocation != null ? toNaviLocation(lastLocation) : null;
    }

    @Override
    public void removeLocationObserver(LocationObserver locationObserver) {
        // The argument is ignored, so any removal call detaches whichever observer is current.
        this.locationObserver = null;
        this.lastLocation = null;
    }

    @Override
    public double getSpeed() {
        NaviLocation loc = getNaviLocation();
        // Falls back to 0 when there is no location or the stored fix is not from GPS.
        return loc == null ? 0 : loc.speedMps;
    }
}
