/*
 * Rejects an order that arrives less than five seconds after the last broadcast order, using the
 * time recorded by BroadOrderManager.
 */
package com.didi.sdk.business.core.broadorder.filter;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didi.sdk.tools.utils.TimeUtils;

public class OrderIntervalFilter implements FilterListener {

    public static final String LOG_TAG = "OrderIntervalFilter -> ";

    public static final long INTERVAL_MILLIS = 5000L; // 5s


    @Override
    public DriverOrderFilterType getFilterType() {
        return DriverOrderFilterType.DriverOrderFilterType_ViewCanNotShowOrder;
    }

    @Override
    public FilterReportModelI getReportModel() {
        return null;
    }

    @Override
    public boolean accept(Object arg) {
        long interval = TimeUtils.currentMillis() - BroadOrderManager.getInstance().getLastOrderTime();
        // Both bounds are strict. A last order 2000 ms ago is rejected, while exactly 5000 ms
        // passes. An interval of 0 or below, as when the clock reads earlier than the recorded
        // time, also passes.
        if (interval < INTERVAL_MILLIS && interval > 0) { // 在间隔内
            Logger2.l().info(LOG_TAG, "onFilter true (interval = " + interval + ")");
            return true;
        }
        Logger2.l().info(LOG_TAG, "onFilter false");
        return false;
    }
}
