package com.didi.sdk.business.core.broadorder;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.filter.BroadOrderFilter;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.core.broadorder.track.BroadOrderTechOmegaUtil;
import com.didi.sdk.tools.utils.TimeUtils;
import com.peltelin.driver.home.MainActivity;

import app.serving.OrderStateContext;

/**
 * Receives broadcast orders: each one passes the filter before it is shown, and the order being
 * shown is cached so that it can be restored when the app comes back.
 */
public final class BroadOrderManager {

    /**
     * Created eagerly; getInstance and get return this same instance.
     */
    private static final BroadOrderManager INSTANCE = new BroadOrderManager();

    private final BroadOrderFilter mFilter = new BroadOrderFilter();
    private final OrderCache mOrderCache = new OrderCache();
    private volatile boolean mBroadingOrder;
    private volatile long mLastOrderTime;
    @Nullable
    private volatile BroadOrder mReceivedOrder;

    private BroadOrderManager() {
    }

    public static BroadOrderManager getInstance() {
        return INSTANCE;
    }

    public static BroadOrderManager get() {
        return INSTANCE;
    }

    /** Filters a pushed order; an order that passes is shown and cached. Returns whether it is shown. */
    public boolean onOrderReceived(@NonNull BroadOrderI order, @NonNull BroadOrder model) {
        // Set only while filterOrder runs, so computeOrderKey gives this order's id during
        // filtering and null at any other time.
        mReceivedOrder = model;
        try {
            // True means filtered: the order is dropped, and neither the last order time nor the
            // cache changes.
            if (mFilter.filterOrder(order)) {
                return false;
            }
        } finally {
            // Cleared in finally so that a filter that throws still leaves no stale id for later
            // key lookups.
            mReceivedOrder = null;
        }
        // Stamped only for orders that pass the filter, so getLastOrderTime is when the last shown
        // order arrived.
        mLastOrderTime = TimeUtils.currentMillis();
        restoreOrder(model);
        return true;
    }

    /** Shows the order again from the cache. */
    public void restoreOrder(@Nullable BroadOrder order) {
        // A null order changes nothing, not even the broading flag.
        if (order == null) {
            return;
        }
        // The order is written before the volatile flag, so a thread that sees the flag true also
        // sees this order.
        mOrderCache.order = order;
        mBroadingOrder = true;
    }

    /** The key a filtered order is reported under: the id of the order being received. */
    @Nullable
    public String computeOrderKey(@NonNull BroadOrderI order, int filterType) {
        BroadOrder received = mReceivedOrder;
        return received == null ? null : received.id;
    }

    public boolean isBroadingOrder() {
        return mBroadingOrder;
    }

    public long getLastOrderTime() {
        return mLastOrderTime;
    }

    /** Orders may show over the home page and the serving page. */
    public boolean isAllowedPage(@Nullable Activity activity) {
        return activity instanceof MainActivity || OrderStateContext.getInstance().isServingActivity(activity);
    }

    public boolean hasCache() {
        return mOrderCache.order != null;
    }

    public OrderCache getOrderCache() {
        return mOrderCache;
    }

    /** The order on show; a strive result ends it. */
    public final class OrderCache {
        @Nullable
        private volatile BroadOrder order;
        @Nullable
        private volatile BroadOrderStriveResult lastResult;

        @Nullable
        public BroadOrder getOrder() {
            return order;
        }

        @Nullable
        public BroadOrderStriveResult getLastResult() {
            return lastResult;
        }

        public void postStriveResult(@NonNull BroadOrderStriveResult result) {
            lastResult = result;
            // The order and the flag are cleared together, so hasCache and isBroadingOrder both
            // turn false; the result stays readable through getLastResult.
            order = null;
            mBroadingOrder = false;
            BroadOrderTechOmegaUtil.stopOrderCacheTimeoutMonitor(result.oid);
        }
    }
}
