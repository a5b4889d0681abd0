/*
 * Minimal fused location provider in which most callbacks are empty, isRunning always reports
 * false and getVdrLinkInfo returns null. FusionLocationProvider.getInstance creates it when the V3
 * switch is off. Its one working path is onRawLocation: it copies each raw location, converts the
 * coordinates through CoordTransform and hands the copy to the listener set by
 * setLocationListener. setLogger writes a static field of FlpLogUtils, so the logger applies to
 * every user of that utility, while the work mode is only stored and read back.
 */
package flp.sdk.config;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Build;

import com.didi.flp.utils.FlpLogUtils;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import coord.CoordTransform;
import vdr.location.LogRouter;

import java.util.Map;

public class DefaultLocationProvider extends FusionLocationProvider {
    /**
     * Stays at -1 until setWorkMode is called.
     */
    public int workMode = -1;
    /**
     * Null until setLocationListener is called, and onRawLocation drops locations while it is
     * null. The deprecated setListener is a no-op and never sets this field.
     */
    public FlpLocationListener locationListener;

    @Override
    public void start() {

    }

    @Override
    public void setConfig(boolean logUpload, Map<String, String> config) {

    }

    @Override
    public void onWifiLocation(DidiWifiLocation location) {

    }

    @Override
    public void setLogger(FlpLogger logger) {
        // A static assignment, so each call replaces the logger for the whole process.
        FlpLogUtils.logger = logger;
    }

    @Override
    public void logEvent(int eventType, String tag, String extra) {}

    @Override
    public void setWorkMode(int workModeNo) {
        workMode = workModeNo;
    }

    @Override
    public int getWorkMode() {
        return workMode;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {

    }

    @Override
    public void setListener(BaseLocationProvider.LocationListener listener) {

    }

    @Override
    public void setMode(int mode) {

    }

    @Override
    public void setLocationListener(FlpLocationListener listener) {
        locationListener = listener;
    }

    @Override
    public void setInterval(long interval) {}

    @Override
    public void onRawLocation(Location location) {
        if (locationListener == null) {
            return;
        }

        // Stays null if copying throws, and in that case nothing is delivered.
        Location cloneLocation = null;
        // SDK 25 及以下复制 Location 时捕获异常
        if (Build.VERSION.SDK_INT <= 25) {
            try {
                cloneLocation = new Location(location);
            } catch (Exception e) {
                // On these versions a failed copy is reported and the update is dropped, while on
                // newer versions an exception from the copy propagates to the caller.
                LogRouter.getInstance().report("cloneLocation fail:" + e.getMessage());
            }
        } else {
            cloneLocation = new Location(location);
        }
        
        if (cloneLocation != null) {
            // CoordTransform.transform takes longitude, latitude and altitude, and only indexes 0
            // (longitude) and 1 (latitude) of its result are read.
            double[] wgsLatLng = CoordTransform.transform(cloneLocation.getLongitude(), cloneLocation.getLatitude(), cloneLocation.getAltitude());
            cloneLocation.setLongitude(wgsLatLng[0]);
            cloneLocation.setLatitude(wgsLatLng[1]);
            // The listener receives the converted copy, and the caller's Location keeps its
            // original coordinates.
            locationListener.onLocationChanged(cloneLocation);
        }
    }

    @Override
    public void onSensorEvent(long timuns, String event) {
    }

    @Override
    public void setStatus(int active) {

    }

    @Override
    public VDRLinkInfo getVdrLinkInfo() {
        return null;
    }

    @Override
    public void setTag(String tag) {
        // nothing
    }

    @Override
    public void onGnssStatus(GnssStatus status, long timeUs) {

    }

    @Override
    public void onGpsStatus(GpsStatus status, long timeUs) {

    }

    @Override
    public void onRawBytes(byte[] b) {
        // nothing
    }

    @Override
    public void onSensorTimes(long[] times, long mills) {
        // nothing
    }

    @Override
    public void updateGeoPoints(GeoPoint[] geoPoints) {
        // nothing
    }

    @Override
    public void setPriority(int priority) {}

    @Override
    public void updateVdrLink(VDRLinkInfo vdrLinkInfo) {}

    @Override
    public void onGpsLocation(Location location) {

    }

    @Override
    public void setLogLevel(int level) {

    }
}
