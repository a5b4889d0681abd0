/*
 * Fires two events, once with no current order and once with an NOrderInfo set as the current
 * result in OrderStateContext. It then checks the four Omega log lines in the order they were
 * fired. With no order, both fields are empty; with order o-42 at status 4, the card event carries
 * its id and the icon event carries the page label for that status.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertTrue;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.serving.OrderStateContext;

import java.util.List;

/** Events carry the order being served: its id and the page its status stands for. */
@RunWith(RobolectricTestRunner.class)
public class DriverEventTrackerTest {

    @Test
    public void eventsCarryTheServedOrder() {
        // Clearing the log makes indices 0 to 3 exactly the four events fired here.
        ShadowLog.clear();
        DriverEventTracker.reportSerialOrderCardShow(2);
        DriverEventTracker.reportD2pIconClick();

        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o-42";
        order.mStatus = 4;
        OrderStateContext.State state = OrderStateContext.getInstance().getState();
        state.setResult(order);
        // The finally block restores the shared current result and order store even if a report
        // throws.
        try {
            DriverEventTracker.reportSerialOrderCardShow(2);
            DriverEventTracker.reportD2pIconClick();
        } finally {
            state.setResult(null);
            OrderStateContext.getInstance().getOrderStore().removeOrder("o-42");
        }

        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("Omega");
        // The key must be preceded by { or a space and followed by , or }. So "order_id=" followed
        // directly by a separator means an empty value, and a longer key that ends in order_id
        // does not match.
        assertTrue(events.get(0).msg, events.get(0).msg.matches("hh_serial_order_card_sw .*[{ ]order_id=[,}].*"));
        assertTrue(events.get(1).msg, events.get(1).msg.matches("hh_d2p_icon_ck .*[{ ]page=[,}].*"));
        assertTrue(events.get(2).msg, events.get(2).msg.matches("hh_serial_order_card_sw .*[{ ]order_id=o-42[,}].*"));
        assertTrue(events.get(3).msg, events.get(3).msg.matches("hh_d2p_icon_ck .*[{ ]page=送驾页[,}].*"));
    }
}
