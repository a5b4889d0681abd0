/*
 * Loads order o-8 through the order router's openOrderDetail against a MockWebServer reply, then
 * checks the NOrderInfo it yields. The reply has top-level order fields, a travel_detail and an
 * order_list of two children, so one response covers the status and travel predicates, the
 * destination POI, and splitOrders. The result arrives through the listener's onResult. The test
 * keeps it in an AtomicReference and polls for it while idling the main looper.
 */
package com.peltelin.driver.order_serving.serving.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.serving.OrderStateContext;
import app.serving.ServingClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import serving.ServingResult;

/** A carpool order read from dOrderDetail answers its status and travel predicates and splits into its child orders. */
@RunWith(RobolectricTestRunner.class)
public class NOrderInfoTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Clears the singleton's current result and stored order, so o-8 does not stay in shared
        // state for later tests.
        OrderStateContext.getInstance().getState().setResult(null);
        OrderStateContext.getInstance().getOrderStore().removeOrder("o-8");
        server.shutdown();
    }

    @Test
    public void carpoolOrderSplitsIntoItsChildren() throws Exception {
        // The parent has mStatus 4 and travel_status 2; the children have statuses 1 and 5, and
        // neither has a travel id of its own.
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{\"mOrderId\":\"o-8\",\"mStatus\":4,"
                + "\"mToLat\":30.5,\"mToAddr\":\"East Gate\",\"travel_detail\":{\"travel_id\":\"t-9\",\"travel_status\":2},"
                + "\"order_list\":[{\"mOrderId\":\"o-8a\",\"mStatus\":1},{\"mOrderId\":\"o-8b\",\"mStatus\":5}]}}"));
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
        AtomicReference<ServingResult> got = new AtomicReference<>();
        OrderStateContext.getInstance().getOrderRouter().openOrderDetail("o-8", "t-9", false, new ServingClient.ServingListener() {
            @Override public void onSuccess() { }
            @Override public void onResult(ServingResult result) { got.set(result); }
        });
        // 250 rounds of 20 ms give about 5 s. If nothing arrives, got stays null and the calls
        // after the cast throw.
        for (int i = 0; i < 250 && got.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        NOrderInfo order = (NOrderInfo) got.get();
        // One reply must make all three predicates true at once, from mStatus 4, travel_status 2
        // and the presence of child orders.
        assertTrue(order.isCarpoolOrder() && order.isTravelPaused() && order.isArrived());
        assertEquals("East Gate", order.getToPoi().address);
        // Children are expected in the same order as order_list in the reply.
        List<NOrderInfo> children = order.splitOrders();
        assertEquals(2, children.size());
        assertEquals("o-8a", children.get(0).getOrderId());
        assertTrue(children.get(0).isWaiting() && children.get(1).isCompleted());
        // The second child had no travel id in its own entry, so t-9 here must come from the
        // parent's travel_detail.
        assertEquals("t-9", children.get(1).getTravelId());
    }
}
