/*
 * Runs two sign-marketing requests against a local mock server under Robolectric. The first reply
 * carries errNo 0 with a message and the second carries errNo 3. The server URL is written into
 * the "host_settings" shared preferences before the view model is created, so the model's requests
 * reach the mock server. Each callback appends its response to one list. The await helper sleeps
 * and idles the main looper until the expected number of callbacks has arrived.
 */
package com.didi.payment.sign.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.didi.payment.sign.server.bean.SignMarketingResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Sign-marketing requests post to the host the setting names; errNo 0 is content, anything else null. */
@RunWith(RobolectricTestRunner.class)
public class SignMarketingViewModelTest {

    @Test
    public void marketingRequestPostsAndParsesTheReply() throws Exception {
        MockWebServer server = new MockWebServer();
        // The server answers in enqueue order, so the first request gets errNo 0 with "ok" and the
        // second gets errNo 3.
        server.enqueue(new MockResponse().setBody("{\"errNo\":0,\"errMsg\":\"ok\"}"));
        server.enqueue(new MockResponse().setBody("{\"errNo\":3}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // commit writes synchronously, so the host setting is stored before the model is built
            // on the next line.
            app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                    .putString("host_sign_marketing", server.url("/sign").toString()).commit();
            SignMarketingViewModel model = new SignMarketingViewModel(app);
            List<SignMarketingResponse> got = new ArrayList<>();
            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", "7");
            model.requestSignMarketing(params, "cashier", resp -> { got.add(resp); return Unit.INSTANCE; });
            // Blocks up to 30 seconds for the first recorded request, and only this request's
            // method, path and body are checked.
            RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
            // The test waits for the first callback before it sends the second request, so
            // got.get(0) belongs to the first reply and got.get(1) to the second.
            await(got, 1);
            model.requestSignMarketing(new HashMap<>(), "cashier", resp -> { got.add(resp); return Unit.INSTANCE; });
            await(got, 2);

            assertEquals("POST", request.getMethod());
            // The recorded path shows that "requestMarketing" is appended to the configured
            // "/sign" base.
            assertEquals("/sign/requestMarketing", request.getPath());
            String body = request.getBody().readUtf8();
            assertTrue(body.contains("event=show_content") && body.contains("location=cashier")
                    && body.contains("uid=7"));
            assertEquals("ok", got.get(0).errMsg);
            // A nonzero errNo still reaches the callback, but as null rather than as a parsed
            // response.
            assertNull(got.get(1));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Polls at most 600 times at 50 ms, about 30 seconds, and idles the main looper each round. On
     * timeout it returns quietly and leaves the asserts to fail.
     */
    private static void await(List<?> got, int count) throws InterruptedException {
        for (int i = 0; i < 600 && got.size() < count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
