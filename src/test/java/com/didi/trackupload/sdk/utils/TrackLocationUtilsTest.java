/*
 * Drives a simulated GPS fix through the location manager into TrackLocationUtils and checks the
 * converted point. The manager singleton is rebuilt for this test. A listener tagged for track
 * upload collects the fix once the shadow location manager reports it and the main looper drains.
 * The point is then converted, flagged, serialized with Wire, parsed back, compared and formatted,
 * with each step reading the output of the one before.
 */
package com.didi.trackupload.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.trackupload.sdk.datachannel.protobuf.CoordinateType;
import com.didi.trackupload.sdk.datachannel.protobuf.LocationType;
import com.didi.trackupload.sdk.datachannel.protobuf.TrackLocationInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.DIDILocationManagerImpl;
import com.squareup.wire.Wire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

/** A GPS fix from the location manager becomes a track point that survives the wire and logs compactly. */
@RunWith(RobolectricTestRunner.class)
public class TrackLocationUtilsTest {
    @Test
    public void gpsFixBecomesTrackPoint() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Clearing the private static instance by reflection makes the getInstance call below
        // build a fresh manager for this application instead of reusing one from start-up or an
        // earlier test.
        Field instance = DIDILocationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Runs whatever application start posted to the main looper and then stops that service,
        // so only this test's request is active.
        shadowOf(Looper.getMainLooper()).idle();
        DIDILocationManagerImpl.getInstance(app).stopLocService();
        DIDILocationManager manager = DIDILocationManager.getInstance(app);
        AtomicReference<DIDILocation> got = new AtomicReference<>();
        DIDILocationListener listener = new DIDILocationListener() {
            @Override
            public void onLocationChanged(DIDILocation location) {
                got.set(location);
            }

            @Override
            public void onLocationError(int errCode, ErrInfo errInfo) {
            }

            @Override
            public void onStatusUpdate(String provider, int status, String description) {
            }
        };
        DIDILocationUpdateOption option = manager.createUpdateOption();
        option.setBusinessTag("track_upload");
        manager.requestLocationUpdates(listener, option);
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(-116.4);
        fix.setTime(1700000000123L);
        // simulateLocation hands the fix to the registered platform listeners; idling the main
        // looper afterwards lets the callback land in got before removeUpdates runs.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        manager.removeUpdates(listener);

        // The fix converts to the GPS type in WGS-84, with timestamp_loc in whole seconds:
        // 1700000000123 ms becomes 1700000000 and the trailing 123 ms is dropped.
        TrackLocationInfo info = TrackLocationUtils.toTrackLocationInfo(got.get());
        assertEquals(LocationType.LOC_GPS, info.locType);
        assertEquals(CoordinateType.WGS_84, info.coordType);
        assertEquals(Integer.valueOf(1700000000), info.timestamp_loc);
        // withTrackSdkFlag(info, 5) sets flag 5 in map_extra_message_data; toByteArray followed by
        // Wire.parseFrom round-trips it, so the assertions check what a receiver would decode.
        TrackLocationInfo sent = new Wire().parseFrom(
                TrackLocationUtils.withTrackSdkFlag(info, 5).toByteArray(), TrackLocationInfo.class);
        assertTrue(TrackLocationUtils.isSameLocation(info, sent));
        assertEquals(Integer.valueOf(5), sent.map_extra_message_data.track_sdk_flag);
        // The log form is longitude, latitude, type and millisecond time, so the parsed point
        // still carries 1700000000123 even though timestamp_loc holds seconds.
        assertEquals("{-116.4,39.9,LOC_GPS,1700000000123}", LocationFormatUtils.formatLocationInfo(sent));
    }
}
