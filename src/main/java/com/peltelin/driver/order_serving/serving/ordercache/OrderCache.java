package com.peltelin.driver.order_serving.serving.ordercache;

import androidx.annotation.Nullable;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import app.serving.OrderStateContext;
import serving.ServingResult;

/** The serving side's view of the order being served, kept in the order hub (OrderStateContext). */
public final class OrderCache {

    private static final OrderCache INSTANCE = new OrderCache();

    private OrderCache() {
    }

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    /** The order being served; null when there is none. */
    @Nullable
    public NOrderInfo getCurrentOrder() {
        ServingResult result = OrderStateContext.getInstance().getState().getResult();
        return result instanceof NOrderInfo ? (NOrderInfo) result : null;
    }
}
