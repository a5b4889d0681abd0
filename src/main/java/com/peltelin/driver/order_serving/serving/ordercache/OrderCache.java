/*
 * Gives the serving code typed access to orders held in OrderStateContext without keeping a copy
 * of its own. Reads go either to the hub's current state or to its order store, and they return
 * null unless the stored result is an NOrderInfo. Each update method looks the order up by id and
 * changes the shared object in place, so an unknown id is skipped without error.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import androidx.annotation.Nullable;

import com.peltelin.driver.order_serving.serving.model.NOrderFinishResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.model.OrderLateControl;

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
        // A result of another type, or a null result, gives null rather than a ClassCastException.
        return result instanceof NOrderInfo ? (NOrderInfo) result : null;
    }

    /** A known order by id; null when there is none. */
    @Nullable
    public NOrderInfo getOrder(String orderId) {
        ServingResult result = OrderStateContext.getInstance().getOrderStore().getOrder(orderId);
        return result instanceof NOrderInfo ? (NOrderInfo) result : null;
    }

    /**
     * Performs the same lookup as getOrder.
     */
    @Nullable
    public NOrderInfo getOrderByOid(String orderId) {
        return getOrder(orderId);
    }

    /**
     * Writes the field of the stored object directly. This method sends no notice through
     * ServingUtil.updateOrderInfo or setResult.
     */
    public void updateOrderStatus(String orderId, int status) {
        NOrderInfo order = getOrder(orderId);
        if (order != null) {
            order.mStatus = status;
        }
    }

    public void updateLateControl(String orderId, OrderLateControl lateControl) {
        NOrderInfo order = getOrder(orderId);
        if (order != null) {
            order.mLateControl = lateControl;
        }
    }

    public void setRecordInfo(String orderId, NOrderFinishResponse.NOrderFinishData recordInfo) {
        NOrderInfo order = getOrder(orderId);
        if (order != null) {
            order.mRecordInfo = recordInfo;
        }
    }
}
