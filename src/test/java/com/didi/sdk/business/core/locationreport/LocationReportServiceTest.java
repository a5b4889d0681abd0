/*
 * Runs the location report service end to end against a MockWebServer. The report host setting is
 * pointed at the server, fine location is granted, and the location SDK's singleton is reset by
 * reflection so it starts fresh. A fix pushed through Robolectric's LocationManager must be
 * uploaded to /location/report as an order-track report holding the fix's latitude, and it must
 * fire a registered report listener. A track saved under another phone before the fix must still
 * be in the service's Room database afterwards.
 */
package com.didi.sdk.business.core.locationreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.room.Room;

import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;
import com.didi.sdk.business.core.locationreport.db.Track;
import com.didi.sdk.business.core.locationreport.db.TrackDao;
import com.didi.sdk.business.core.locationreport.db.TrackDatabase;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.DIDILocationManagerImpl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** With the report service the application starts, a fix is stored, uploaded to the report host and the report listeners are told. */
@RunWith(RobolectricTestRunner.class)
public class LocationReportServiceTest {
    @Test
    public void fixIsUploadedToTheReportHost() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Every request gets "{}" back, so any number of uploads succeed and none is left
            // waiting for an answer.
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setBody("{}");
                }
            });
            server.start();
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                    .putString("host_location_report", server.url("").toString().replaceAll("/$", "")).commit();
            // Without the fine-location grant, the simulated fix is not delivered.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Field manager = DIDILocationManager.class.getDeclaredField("instance");
            manager.setAccessible(true);
            // The static "instance" field is set to null, so the next getInstance builds a new
            // manager instead of reusing one from an earlier test.
            manager.set(null, null);
            // requests left from earlier tests go; the application's report service then starts again
            DIDILocationManagerImpl.getInstance(app).stopLocService();
            shadowOf(Looper.getMainLooper()).idle();
            DIDILocationManagerImpl.getInstance(app).stopLocService();
            LocationReportBusinessService service = LocationReportBusinessService.getInstance();
            service.start();
            shadowOf(Looper.getMainLooper()).idle();
            // The latch lets the test wait on a background upload: the listener's call drops the
            // count from 1 to 0.
            CountDownLatch reported = new CountDownLatch(1);
            IReportListener listener = reported::countDown;
            service.addReportListener(listener);
            // Opening the service's own database name lets the test insert and read the same track
            // table; allowMainThreadQueries lets these calls run on the test thread.
            TrackDao tracks = Room.databaseBuilder(app, TrackDatabase.class, LocationReportServiceImpl.DB_NAME)
                    .allowMainThreadQueries().build().trackDao();
            Track other = new Track();
            other.phone = "other-phone";
            other.location = new Track.LocationData();
            // A track belonging to another phone is stored before the fix, to show that the upload
            // leaves it alone.
            tracks.insert(other);

            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(39.9);
            fix.setLongitude(116.4);
            fix.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();

            // Waits up to 30 seconds for the upload; a missing request returns null and the test
            // then fails with a null pointer.
            RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
            JSONObject body = new JSONObject(request.getBody().readUtf8());
            assertEquals("/location/report", request.getPath());
            assertEquals(LocationReportConstants.REQ_UP_ORDR_TRACK, body.getInt("type"));
            // Coordinates are compared within 1e-9, so the latitude must come through as 39.9 with
            // no rounding.
            assertEquals(39.9, body.getJSONArray("tracks").getJSONObject(0).getDouble("lat"), 1e-9);
            assertTrue(reported.await(30, TimeUnit.SECONDS));
            // The other phone's single track is still there after the upload.
            assertEquals(1, tracks.findRecentByPhone("other-phone", 10).size());
            service.removeReportListener(listener);
            service.stop();
            // Checks that the service's provider is the LocationReportServiceImpl.
            assertTrue(service.provider instanceof LocationReportServiceImpl);
        }
    }
}
