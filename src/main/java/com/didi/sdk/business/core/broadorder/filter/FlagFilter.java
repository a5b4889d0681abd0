/*
 * Rejects an order when a global switch is off, another order is already being broadcast, or
 * pending orders are still being checked. The checks run in that order, and the first hit wins.
 */
package com.didi.sdk.business.core.broadorder.filter;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

import app.serving.OrderStateContext;

public class FlagFilter implements FilterListener {

    public static final String LOG_TAG = "FlagFilter -> ";

    /**
     * Static and volatile, so it is shared by all instances and a write from another thread is
     * seen by the next accept; false makes every order rejected.
     */
    public static volatile boolean enabled = true;

    @Override
    public DriverOrderFilterType getFilterType() {
        // The reason is the same whichever check matched, and every call writes this log line.
        final DriverOrderFilterType type = DriverOrderFilterType.DriverOrderFilterType_OnOrderShowing;
        Logger2.l().f("there is order pulling.");
        return type;
    }

    @Override
    public FilterReportModelI getReportModel() {
        return null;
    }

    @Override
    public boolean accept(Object arg) {
        boolean isEnabled = enabled;
        if (!isEnabled) {
            Logger2.l().info(LOG_TAG, "onFilter: true (!flag)");
            return true;
        }
        if (BroadOrderManager.getInstance().isBroadingOrder()) {
            Logger2.l().info(LOG_TAG, "onFilter: true (isBroadingOrder)");
            return true;
        }
        if (OrderStateContext.getInstance().getPendingChecker()
                .isCheckingPendingOrder()) {
            Logger2.l().info(LOG_TAG, "onFilter: true (isCheckingPendingOrder)");
            return true;
        }
        Logger2.l().info(LOG_TAG, "onFilter: false");
        return false;
    }

}
