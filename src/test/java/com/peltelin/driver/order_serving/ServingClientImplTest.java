/*
 * Runs the order-serving client against a local MockWebServer in two cases: a message jump that
 * fetches the order detail and opens the serving screen, and direct fetches that fail. Each method
 * writes the server's URL into the host_settings preferences under base_url before it calls the
 * client. Replies are handled asynchronously, so each method polls: it sleeps briefly, idles the
 * main looper and checks again. tearDown clears the shared order state and the stored o-7 order,
 * which live in the OrderStateContext singleton.
 */
package com.peltelin.driver.order_serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.peltelin.driver.order_serving.serving.OrderServingActivity;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.msg.jump.MsgJumpHelper;
import app.serving.OrderStateContext;
import app.serving.ServingClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import serving.ServingResult;

/** A message's order jump reads the order from dOrderDetail, makes it the served order and opens the serving page. */
@RunWith(RobolectricTestRunner.class)
public class ServingClientImplTest {
    /**
     * JUnit makes a new instance for each method, so each method starts its own server and
     * tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // The result and the o-7 order sit in a singleton, so they are removed here to keep them
        // out of later methods.
        OrderStateContext.getInstance().getState().setResult(null);
        OrderStateContext.getInstance().getOrderStore().removeOrder("o-7");
        server.shutdown();
    }

    @Test
    public void orderJumpOpensTheServedOrder() throws Exception {
        // errno 0 with order id o-7 and status 1; both values are checked on the cached order at
        // the end.
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{\"mOrderId\":\"o-7\",\"mStatus\":1}}"));
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, unlike apply, so the URL is stored before the jump reads
        // it.
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();

        MsgJumpHelper.openOrder(app, "o-7", "t-1", MsgJumpHelper.JUMP_TYPE_1B);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/dOrderDetail", request.getPath());
        // The request body carries the order id as oid=o-7.
        assertTrue(request.getBody().readUtf8().contains("oid=o-7"));
        Intent started = null;
        // Polls up to 100 times with 20 ms sleeps; each sleep gives the reply time to arrive
        // before the looper is idled and the started activity is checked.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(OrderServingActivity.class.getName(), started.getComponent().getClassName());
        // The cached current order shows that the fetched detail was saved as the served order,
        // not only used to start the screen.
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        assertEquals("o-7", order.getOrderId());
        assertEquals(1, order.getOrderStatus());
    }

    /** A refused order and a failed request both hand the fetcher's listener no order. */
    @Test
    public void failedOrderReadGivesTheListenerNoOrder() throws Exception {
        // A reply with errno 1, then an HTTP 500, one for each fetch below; each must end in
        // onResult with null.
        server.enqueue(new MockResponse().setBody("{\"errno\":1}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
        List<ServingResult> results = new ArrayList<>();
        ServingClient.ServingListener listener = new ServingClient.ServingListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onResult(ServingResult result) {
                results.add(result);
            }
        };

        OrderStateContext.getInstance().getOrderFetcher().startServingWithExtras("o-7", false, null, listener);
        OrderStateContext.getInstance().getOrderFetcher().startServingWithExtras("o-7", false, null, listener);
        // Polls up to 250 rounds of 20 ms until both results have arrived.
        for (int i = 0; i < 250 && results.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two nulls and nothing else: each failure delivers exactly one result, and it carries no
        // order.
        assertEquals(Arrays.asList(null, null), results);
    }
}

