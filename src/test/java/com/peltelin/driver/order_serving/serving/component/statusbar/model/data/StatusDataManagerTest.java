/*
 * Feeds StatusDataManager's message box from two sources: a server reply to fetchMsgBox, and push
 * messages handed to a TravelMsgDiPushListener. The listener set on the manager records each
 * status it receives, in order. After the fetched status 3, a push with status 2 must not reach
 * the listener, while a push with status 5 must reach it and also become the cached message box.
 * The push receiver is registered before the fetch and unregistered in teardown.
 */
package com.peltelin.driver.order_serving.serving.component.statusbar.model.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.peltelin.driver.order_serving.serving.model.MsgBoxData;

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

/** The trip message box, from the server and from push; an older message is dropped. */
@RunWith(RobolectricTestRunner.class)
public class StatusDataManagerTest {
    private final MockWebServer server = new MockWebServer();
    private final StatusDataManager manager = new StatusDataManager();

    @After
    public void tearDown() throws Exception {
        // Unregistering here keeps the manager's push receiver from outliving this test.
        manager.unregisterPushReceiver();
        server.shutdown();
    }

    @Test
    public void newestMessageReachesTheListener() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{\"status\":3}}"));
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
        List<Integer> shown = new ArrayList<>();
        manager.setOnReceiveNewMsgListener(msgBox -> shown.add(msgBox.status));
        manager.registerPushReceiver();

        manager.fetchMsgBox(1, "o-9", null);
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertEquals("/getMsgBox", request.getPath());
        // The order id given to fetchMsgBox must appear as the oid form field.
        assertTrue(request.getBody().readUtf8().contains("oid=o-9"));
        // Waits at most about 12 s (600 × 20 ms) for the fetched status to reach the listener,
        // idling the main looper each round.
        for (int i = 0; i < 600 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        StatusDataManager.TravelMsgDiPushListener push = new StatusDataManager.TravelMsgDiPushListener();
        // Status 2 is lower than the 3 already shown, and status 5 is higher; the expected list
        // [3, 5] shows that only the higher one passes.
        push.handleMessage("{\"status\":2}");
        push.handleMessage("{\"status\":5}");
        // One idle runs all main-looper work queued by both pushes before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(3, 5), shown);
        // The cache is read directly and must hold the last status that passed, not the one that
        // was dropped.
        MsgBoxData.GetMsgBox cached = manager.cache.getMsgBox();
        assertEquals(5, cached.status);
    }
}
