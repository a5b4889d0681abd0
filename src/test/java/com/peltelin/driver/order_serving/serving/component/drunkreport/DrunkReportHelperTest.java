/*
 * Checks the drunk-passenger report against a local MockWebServer. A call with a null question id
 * ends in the failure callback before any request is read. A full call posts to /dDrunkReport and
 * ends in a local broadcast. The callback and the broadcast receiver both append to one list, so
 * its order shows which outcome came first. The base URL is written into host_settings before the
 * helper is called, which is how the helper's request reaches the mock server.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A drunk-passenger report goes to the server; its success is broadcast, a missing answer fails at once. */
@RunWith(RobolectricTestRunner.class)
public class DrunkReportHelperTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled by both paths: the receiver adds the broadcast action, and the callback adds the
     * string "failed".
     */
    private final List<String> outcomes = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            outcomes.add(intent.getAction());
        }
    };

    @After
    public void tearDown() throws Exception {
        // Unregistering keeps this receiver from collecting broadcasts after the test; shutdown
        // releases the mock server's port.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
        server.shutdown();
    }

    @Test
    public void reportSucceedsAndIsBroadcast() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{}}"));
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the base URL is in place before the helper runs on the
        // next lines.
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver,
                new IntentFilter(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED));

        DrunkReportHelper.Companion.reportTripInfoPage("o-4", null, "1", callback());
        // No looper idling has happened yet, so the null question id must fail within the call
        // itself.
        assertEquals(List.of("failed"), outcomes);

        DrunkReportHelper.Companion.reportTripInfoPage("o-4", "q-1", "1", callback());
        // Waits up to 30 s and returns null if no request came, in which case getPath throws
        // instead of failing the assertion.
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertEquals("/dDrunkReport", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("question_id=q-1"));
        // Polls at most 600 times at 20 ms, about 12 s, idling the main looper each round so
        // main-thread deliveries can run. It stops as soon as a second outcome is in the list.
        for (int i = 0; i < 600 && outcomes.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The success broadcast must come after the earlier synchronous failure, and nothing else
        // may have been added.
        assertEquals(List.of("failed", DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED), outcomes);
    }

    private DrunkReportHelper.TripInfoPageReportCallback callback() {
        return new DrunkReportHelper.TripInfoPageReportCallback() {
            @Override
            public void onReportFailure() {
                outcomes.add("failed");
            }
        };
    }
}
