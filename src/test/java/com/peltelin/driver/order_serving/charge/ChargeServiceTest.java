/*
 * Adds a listener through ChargeService, then dispatches the same NOrderRealTimeFee twice through
 * ChargeReceiverManager, removing the listener in between. Exactly one delivery of that same
 * object is expected.
 */
package com.peltelin.driver.order_serving.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A real-time fee reaches the listeners added through ChargeService, until removed. */
@RunWith(RobolectricTestRunner.class)
public class ChargeServiceTest {

    @Test
    public void feeUpdatesReachAddedListeners() {
        List<NOrderRealTimeFee> received = new ArrayList<>();
        // The method reference is held in a variable so that the same instance can be passed to
        // removeListener.
        IChargeUpdateListener listener = received::add;
        ChargeService.getInstance().addListener(listener);
        NOrderRealTimeFee fee = new NOrderRealTimeFee();
        fee.orderId = "o-1";
        fee.totalFee = 12.5;

        ChargeReceiverManager.dispatchChargeUpdate(fee);
        ChargeService.getInstance().removeListener(listener);
        // After removal, this second dispatch must not reach the listener, so the count stays at
        // 1.
        ChargeReceiverManager.dispatchChargeUpdate(fee);

        assertEquals(1, received.size());
        assertSame(fee, received.get(0));
    }
}
