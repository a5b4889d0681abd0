/*
 * Decides whether an incoming broadcast order is suppressed by running a fixed chain of filters in
 * list order and stopping at the first whose accept returns true. The filter that matched supplies
 * the reason code used both for the order key and for the tracking event.
 */
package com.didi.sdk.business.core.broadorder.filter;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.track.BroadOrderBizOmegaUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 听单相关页面过滤器.
 */
public class BroadOrderFilter {

    public static final String LOG_TAG = "BroadOrderFilter -> ";

    /**
     * Order matters: a filter is consulted only if every earlier one declined, so
     * CarStatusFilter's forced end-off step never runs while FlagFilter or CallFilter is already
     * rejecting. Arrays.asList gives a fixed-size list.
     */
    public final List<FilterListener> mFilters = Arrays.asList(
            new FlagFilter(),
            new CallFilter(),
            new CarStatusFilter(),
            new TopActivityOrderFilter(),
            new OrderIntervalFilter()
    );

    public BroadOrderFilter() {
    }

    /**
     * 返回本次订单是否被过滤.
     * @param order 订单信息
     * @return true: 过滤, false: 不过滤
     */
    public boolean filterOrder(@NonNull BroadOrderI order) {
        boolean filterResult = false;

        for (FilterListener filter : mFilters) {
            if (filter.accept(order)) {
                // getFilterType is read only after accept because CarStatusFilter and
                // TopActivityOrderFilter set their reason inside accept.
                String orderKey = BroadOrderBusinessService.getProvider().computeOrderKey(order, filter.getFilterType().getValue());
                Logger2.l().info(LOG_TAG, "filterOrder true (filter: " + filter + ")");
                BroadOrderBizOmegaUtil.trackOrderFiltered(orderKey, order.getOrderToken(),
                        filter.getFilterType().getValue());
                filterResult = true;
                break;
            }
        }

        // The f-level result line is written only in non-debuggable builds.
        if (!AppInfo.getInstance().isDebuggable()) {
            Logger2.l().f(LOG_TAG + "filterOrder result: " + filterResult + ", token = " + order.getOrderToken());
        }

        return filterResult;
    }
}
