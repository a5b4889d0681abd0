/*
 * Decides from the activity on top of the screen whether an order may be shown, and stores the
 * matching reason for getFilterType. A missing top activity lets the order through, and a page not
 * on the allowed lists rejects it. An allowed trip page rejects it except for one priority-order
 * case, and any other allowed page lets it through.
 */
package com.didi.sdk.business.core.broadorder.filter;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

import app.serving.OrderStateContext;

public class TopActivityOrderFilter implements FilterListener {

    public static final String LOG_TAG = "TopActivityOrderFilter -> ";

    /**
     * Set only by accept: null after a pass, and left untouched when the argument is not an order.
     */
    public DriverOrderFilterType mFilterType; // 过滤原因


    @Override
    public DriverOrderFilterType getFilterType() {
        return mFilterType;
    }

    @Override
    public FilterReportModelI getReportModel() {
        return null;
    }

    @Override
    public boolean accept(Object arg) {
        if (!(arg instanceof BroadOrderI)) {
            return false;
        }

        BroadOrderI order = (BroadOrderI) arg;
        mFilterType = null;

        FragmentActivity topActivity = ActivityHostApi.getInstance().getTopActivity();
        if (topActivity != null) {
            Logger2.l().info(LOG_TAG, "onFilter -> top page = " + topActivity.getClass().getName());
            // When the page is not on BroadOrderManager's own list, a round-trip order gets a
            // second chance through ActivityService's allow check.
            if (BroadOrderManager.getInstance().isAllowedPage(topActivity) ||
                    (order.isRoundTrip() && ActivityService.getInstance().isActivityAllowed(topActivity))) { // 允许弹单的页面
                IMServiceProvider.TripService tripService = OrderStateContext.getInstance().getTripManager().getService();
                if (OrderStateContext.getInstance().isTripActivity(topActivity)) { // 顶部展示订单页面
                    // 行程处于状态 4 时，串单不过滤
                    if (tripService != null && tripService.getState() == 4 && order.isPriorityOrder() && !hasSentPassengerState()) {
                        Logger2.l().info(LOG_TAG, "onFilter -> false (on Trip with send psg state  & is serial order)");
                        return false;
                    }

                    Logger2.l().info(LOG_TAG, "onFilter -> true");
                    mFilterType = DriverOrderFilterType.DriverOrderFilterType_IsServerCanNotShowOrder;
                    return true;
                }
            } else {
                Logger2.l().info(LOG_TAG, "onFilter -> true (page disallow, page = " + topActivity.getClass().getName() + ")");
                mFilterType = DriverOrderFilterType.DriverOrderFilterType_ViewCanNotShowOrder;
                return true;
            }
        } else {
            Logger2.l().info(LOG_TAG, "onFilter false (top page is null)");
        }

        // Reached for a null top activity or for an allowed page that is not a trip page.
        return false;
    }

    /**
     * Looks up the trip manager's current state name and asks the same manager whether the
     * passenger state was sent for it.
     */
    public final boolean hasSentPassengerState() {
        String stateName = OrderStateContext.getInstance().getTripManager().getStateName();
        return OrderStateContext.getInstance().getTripManager().isPassengerStateSent(stateName);

    }

}
