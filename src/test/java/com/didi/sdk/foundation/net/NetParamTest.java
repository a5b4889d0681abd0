/*
 * Sends NetParam requests through the NetRequestManager singleton to a mock server started and
 * shut down around each test. The first test checks the method, path and form body of a request
 * whose response is delivered on a worker thread. The second leaves the main-thread delivery
 * queued on the looper, cancels by the returned tag and checks that no callback ran.
 */
package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peltelin.driver.util.ThreadType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A NetParam built by its builder is posted by NetRequestManager to base URL + name, without blank params. */
@RunWith(RobolectricTestRunner.class)
public class NetParamTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void builtRequestIsPostedWithoutBlankParams() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        // The path becomes base URL plus name, /gulfstream/dArrived. Params whose value is "null"
        // or empty, or whose key is blank, are dropped, so oid=42 is the only body field.
        NetParam param = new NetParam.Builder()
                .setBaseUrl(server.url("/gulfstream/").toString())
                .setName("dArrived")
                .addParam("oid", "42")
                .addParam("lat", "null")
                .addParam(" ", "x")
                .addParam("lng", "")
                .setThreadType(ThreadType.WORKER)
                .build();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<BaseNetResponse> result = new AtomicReference<>();

        // With worker-thread delivery the callback runs off the main looper, so the test waits on
        // a latch instead of idling the looper.
        NetRequestManager.getInstance().send(param, new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String url, BaseNetResponse response) {
                result.set(response);
                done.countDown();
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse response) {
                done.countDown();
            }
        });

        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/gulfstream/dArrived", request.getPath());
        assertEquals("oid=42", request.getBody().readUtf8());
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals(0, result.get().errno);
    }

    @Test
    public void requestCancelledBeforeItsAnswerIsDeliveredCallsNothingBack() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        NetParam param = new NetParam.Builder()
                .setBaseUrl(server.url("/gulfstream/").toString())
                .setName("dArrived")
                .setThreadType(ThreadType.MAIN)
                .build();
        AtomicReference<String> called = new AtomicReference<>();
        // Pending main-thread work is drained first, so the idle check below only sees the
        // delivery posted for this request.
        shadowOf(Looper.getMainLooper()).idle();

        Object tag = NetRequestManager.getInstance().send(param, new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String url, BaseNetResponse response) {
                called.set("response");
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse response) {
                called.set("error");
            }
        });
        server.takeRequest(30, TimeUnit.SECONDS);
        // After the server has the request, the loop waits up to 3000 rounds of 10 ms, 30 s, for
        // the response delivery to be queued on the main looper, which is not yet run.
        for (int i = 0; i < 3000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        // Cancelling with the tag that send returned, then running the queued task, must call
        // neither callback.
        NetRequestManager.getInstance().cancel(tag);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(called.get());
    }
}
