/*
 * Registers a receiver with ModifyDestinationHelper while order o-5 is in the order store, then
 * sends two result broadcasts. The first is for o-x, which the store does not hold; the second is
 * for o-5 and carries tts and toast texts. After the main looper runs for 300 ms, only
 * onDestinationModified for o-5 may have been recorded, and the latest toast must be the o-5 toast
 * text. tearDown unregisters the receiver and removes the order.
 */
package com.peltelin.driver.order_serving.modifydestination;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peltelin.driver.order_serving.modifydestination.model.ModifyDestinationResultModel;
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.serving.OrderStateContext;

/** A destination change of a known order reaches the receiver and shows its toast; one of another order is dropped. */
@RunWith(RobolectricTestRunner.class)
public class ModifyDestinationHelperTest {
    /**
     * Records each callback as "requested <oid>" or "modified <oid>", so the assertion checks both
     * which callbacks ran and how many times.
     */
    private final List<String> received = new ArrayList<>();
    private final ModifyDestinationHelper.ModifyDestinationReceiver receiver = new ModifyDestinationHelper.ModifyDestinationReceiver() {
        @Override
        public void onDestinationRequested(RequestModifyDestinationModel data) {
            received.add("requested " + data.oid);
        }

        @Override
        public void onDestinationModified(ModifyDestinationResultModel data) {
            received.add("modified " + data.oid);
        }
    };

    @After
    public void tearDown() {
        // Registration goes through static calls and would outlive this test, so it is undone
        // here.
        ModifyDestinationHelper.unregisterReceiver(receiver);
        OrderStateContext.getInstance().getOrderStore().removeOrder("o-5");
    }

    @Test
    public void changeOfAKnownOrderIsHandled() {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o-5";
        OrderStateContext.getInstance().getOrderStore().putOrder(order);
        ModifyDestinationHelper.registerReceiver(receiver);

        ModifyDestinationResultModel other = new ModifyDestinationResultModel();
        other.oid = "o-x";
        // o-x is not in the order store, so this broadcast must produce no callback and no toast.
        ModifyDestinationHelper.sendResultBroadcast(other);
        ModifyDestinationResultModel result = new ModifyDestinationResultModel();
        result.oid = "o-5";
        result.tts = "The passenger changed the destination";
        result.toast = "New destination";
        ModifyDestinationHelper.sendResultBroadcast(result);
        // idleFor advances the main looper clock by 300 ms, running delayed posts as well as
        // immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // No "requested" entry is expected, since only result broadcasts were sent.
        assertEquals(List.of("modified o-5"), received);
        assertEquals("New destination", ShadowToast.getTextOfLatestToast());
    }
}
