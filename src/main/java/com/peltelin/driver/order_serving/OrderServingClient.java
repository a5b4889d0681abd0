package com.peltelin.driver.order_serving;

import androidx.annotation.Nullable;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

/** The serving module's entry for other modules. */
public final class OrderServingClient {

    /**
     * Only static access; no instances.
     */
    private OrderServingClient() {
    }

    /** The order being served; null when there is none. */
    @Nullable
    public static NOrderInfo getOrderInfo() {
        // Read from the order cache of the serving module.
        return OrderCache.getInstance().getCurrentOrder();
    }
}
