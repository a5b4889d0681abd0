/*
 * Base class for the order serving states. It holds the controller passed to setController and
 * offers helpers that compare a cached order's status with a target status, switch a loading
 * indicator on or off together with a local broadcast, and advance the controller at most once per
 * instance. Subclasses supply getStatus and process, and call processNext when their step
 * succeeds.
 */
package com.peltelin.driver.order_serving.serving.statecontroller.impl;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.Logger2;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.order_serving.serving.model.CommonNOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.servingcontroller.IStateController;
import com.peltelin.driver.order_serving.serving.statecontroller.IState;
import com.peltelin.driver.order_serving.serving.util.ServingUtil;

public abstract class BaseState implements IState {

    public IStateController controller;
    /**
     * Taken from the runtime class, so log lines written by enter and exit name the concrete
     * subclass rather than BaseState.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Set by the first tryProcess call and never reset, so each state instance can trigger
     * processNext only once.
     */
    public boolean processed;

    /**
     * Returns true without touching the cache when the cached order already reached status;
     * otherwise it calls updateOrderStatus first, then reports whether the ids differ. For
     * example, cached status 1, target 2 and equal ids: updateOrderStatus(orderId, 2) runs and the
     * result is false. orderId must be non-null.
     */
    public boolean isOrderChanged(String orderId, String currentOrderId, int status) {
        if (isStatusReached(orderId, status)) {
            return true;
        }
        OrderCache.getInstance().updateOrderStatus(orderId, status);
        return !orderId.equals(currentOrderId);
    }

    /**
     * False when the order is not cached; statuses compare numerically, so a cached 4 counts as
     * having reached 2.
     */
    public boolean isStatusReached(String orderId, int status) {
        CommonNOrderInfo entity = OrderCache.getInstance().getOrder(orderId);
        return entity != null && entity.mStatus >= status;
    }

    /**
     * Needs setController to have run, since it reads controller.getContext(); listeners tell show
     * from hide by the boolean extra.
     */
    public void showLoading() {
        ServingUtil.showLoading(controller.getContext());
        Intent order = new Intent("action_order_state_loading");
        order.putExtra("parameter_order_state_loading_bundle", true);
        LocalBroadcastManager.getInstance(HHDriverApplication.getInstance()).sendBroadcast(order);
    }

    public void hideLoading() {
        ServingUtil.hideLoading();
        Intent order = new Intent("action_order_state_loading");
        order.putExtra("parameter_order_state_loading_bundle", false);
        LocalBroadcastManager.getInstance(HHDriverApplication.getInstance()).sendBroadcast(order);
    }

    /**
     * A second call on the same instance returns at once, which stops a repeated success from
     * switching states twice; with a null controller the single allowed call is spent without
     * switching.
     */
    public void processNext(Bundle data, String localName) {
        if (tryProcess()) {
            return;
        }
        Logger2.l().d(TAG, localName + " processNext");
        Logger2.l().f(localName + " processNext");
        if (controller != null) {
            controller.switchToNextState(data);
        }
    }

    @Override
    public void setController(IStateController controller) {
        this.controller = controller;
    }

    @Override
    public void enter(Bundle args) {
        Logger2.l().d(TAG, " enter");
    }

    /**
     * Called when leaving this state; subclasses cancel their pending tasks here
     */
    @Override
    public void exit2() {
        Logger2.l().d(TAG, " exit");
    }

    /**
     * @return false on the first call, true on every later call
     */
    public boolean tryProcess() {
        if (!processed) {
            processed = true;
            return false;
        }
        return true;
    }
}
