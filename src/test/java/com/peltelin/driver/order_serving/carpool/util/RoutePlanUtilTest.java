/*
 * Fetches a carpool route list with RoutePlanUtil.fetchRouteList from a MockWebServer set as
 * base_url, while order o-7 is registered in the order store of OrderStateContext. The server
 * returns a list whose first entry has oid o-7. The test polls until the callback has stored the
 * list, then checks both entries and RoutePlanUtil's shared route list. tearDown removes the
 * order, clears the shared list and stops the server, so no state carries into other tests.
 */
package com.peltelin.driver.order_serving.carpool.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.serving.OrderStateContext;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A carpool travel's route is fetched and handed on when its first stop is a known order. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanUtilTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Built when the test instance is created; setup gives it a context for the preferences used
     * below.
     */
    private final ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
    /**
     * Written by the fetch callback. It stays null until that callback runs, which is what the
     * polling loop waits for.
     */
    private List<? extends NRoutePlanData> received;

    @After
    public void tearDown() throws Exception {
        page.destroy();
        OrderStateContext.getInstance().getOrderStore().removeOrder("o-7");
        // The shared route list is static, so it is reset to null here.
        RoutePlanUtil.updateSharedRouteList(null);
        server.shutdown();
    }

    @Test
    public void routeOfAKnownOrderIsHandedOn() throws Exception {
        // The first entry's oid o-7 matches the order put into the store below; o-8 is not
        // registered.
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{\"list\":[{\"oid\":\"o-7\"},{\"oid\":\"o-8\"}]}}"));
        server.start();
        page.get().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o-7";
        OrderStateContext.getInstance().getOrderStore().putOrder(order);

        // "t-7" is the travel id whose route is requested.
        new RoutePlanUtil().fetchRouteList(page.get(), "t-7", list -> received = list);
        // Waits up to 30 seconds for the request; its path shows which endpoint the fetch called.
        assertEquals("/dQueryRoutePlanning", server.takeRequest(30, TimeUnit.SECONDS).getPath());
        // 600 rounds of 20 ms give about 12 seconds. Each round idles the main looper so a
        // callback posted there can run.
        for (int i = 0; i < 600 && received == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, received.size());
        // Index 1 holding o-8 shows the shared list keeps both entries in server order, not only
        // the known order.
        assertEquals("o-8", RoutePlanUtil.getSharedRouteList().get(1).oid);
    }
}
