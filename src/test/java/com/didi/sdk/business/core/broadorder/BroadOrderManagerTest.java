/*
 * Drives the BroadOrderManager singleton. An order received while another is showing is rejected,
 * and the rejection is logged under the "Omega" tag with the rejected order id and push token. A
 * restored order whose expireTime is already past is ended once BroadOrderRecovery sees the app
 * become active. Orders are dynamic proxies that answer getOrderToken and return defaults for
 * other methods. Models carry only an id and an expiry.
 */
package com.didi.sdk.business.core.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.AppLifecycleMonitor;
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;

/** Broadcast orders pass the filters before they show; an expired cached order is not restored. */
@RunWith(RobolectricTestRunner.class)
public class BroadOrderManagerTest {
    /**
     * The instance is shared across tests, so tearDown clears any cached order that a test leaves
     * behind.
     */
    private final BroadOrderManager manager = BroadOrderManager.getInstance();

    @After
    public void tearDown() {
        if (manager.hasCache()) {
            // Posting a strive result ends the cached order, so the next test starts with nothing
            // showing.
            manager.getOrderCache().postStriveResult(new com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult("end"));
        }
    }

    @Test
    public void secondOrderIsFilteredWhileOneShows() {
        assertTrue(manager.onOrderReceived(order("t-1"), model("o-1", 0)));
        assertTrue(manager.isBroadingOrder());

        // The second order is refused while o-1 still shows, and the cache keeps o-1.
        assertFalse(manager.onOrderReceived(order("t-2"), model("o-2", 0)));
        assertEquals("o-1", manager.getOrderCache().getOrder().id);
        boolean reported = false;
        // The filter report is only visible as a log line, so the "Omega" logs are scanned for its
        // event name, order id and token.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            reported |= item.msg.startsWith("hh_order_filtered_en") && item.msg.contains("oids=o-2")
                    && item.msg.contains("push_token=t-2");
        }
        assertTrue(reported);
    }

    @Test
    public void expiredCachedOrderIsEndedWhenTheAppComesBack() {
        // The expiry is one second in the past, so the restored order is already stale.
        manager.restoreOrder(model("o-3", System.currentTimeMillis() - 1000));

        new BroadOrderRecovery().onAppStateChanged(AppLifecycleMonitor.STATE_ACTIVE);
        // Advances the main looper clock by one second so work posted by the recovery runs before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(manager.hasCache());
        assertFalse(manager.isBroadingOrder());
        // The ended order leaves a last result for o-3 marked unsuccessful, and no order remains
        // in the cache.
        assertEquals("o-3", manager.getOrderCache().getLastResult().oid);
        assertFalse(manager.getOrderCache().getLastResult().success);
        assertNull(manager.getOrderCache().getOrder());
    }

    /**
     * Boolean and int methods need non-null defaults, because a proxy that returns null for a
     * primitive return type throws a NullPointerException.
     */
    private static BroadOrderI order(String token) {
        return (BroadOrderI) Proxy.newProxyInstance(BroadOrderI.class.getClassLoader(), new Class<?>[]{BroadOrderI.class},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (method.getName().equals("getOrderToken")) {
                        return token;
                    }
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                });
    }

    private static BroadOrder model(String id, long expireTime) {
        BroadOrder order = new BroadOrder();
        order.id = id;
        order.expireTime = expireTime;
        return order;
    }
}
