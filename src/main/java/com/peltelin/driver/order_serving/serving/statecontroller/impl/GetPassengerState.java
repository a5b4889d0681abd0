/*
 * Handles the pickup step: process reports the driver's arrival for the cached current order, and
 * a successful reply updates the cache and moves the controller to the next state.
 * sendGetPassenger shows loading, broadcasts a pre-change notice, then sends the request; the
 * listener routes replies to handleResponse and transport failures to handleError, both of which
 * hide loading, and reports the error code to the event tracker. Leaving through exit2 or a
 * successful arrival shuts down scheduledExecutor when one is set.
 */
package com.peltelin.driver.order_serving.serving.statecontroller.impl;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.ToastHelper2;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz;
import com.peltelin.driver.order_serving.serving.biz.TravelBaseResponseListener;
import com.peltelin.driver.order_serving.serving.model.CommonNOrderInfo;
import com.peltelin.driver.order_serving.serving.model.NOrderArrivedResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.model.OrderLateControl;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.servingcontroller.IStateController;
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil;
import com.peltelin.driver.order_serving.serving.util.ServingUtil;
import com.peltelin.driver.util.DriverEventTracker;

import java.util.concurrent.ScheduledExecutorService;

/**
 * State of picking up the passenger; reports the driver's arrival
 */
public class GetPassengerState extends BaseState {

    /**
     * cancelDriverLate stops it with shutdownNow, which interrupts running tasks; null means there
     * is nothing to cancel.
     */
    public ScheduledExecutorService scheduledExecutor;


    @Override
    public int getStatus() {
        return 1;
    }

    @Override
    public void setController(IStateController controller) {
        super.setController(controller);
    }

    @Override
    public void enter(Bundle args) {
        super.enter(args);
        Logger2.l().f("GetPassengerState enter");
        OrderCache.getInstance().getCurrentOrder();
    }

    @Override
    public void process(Bundle dataSource) {
        // dataSource is ignored; the arrival request needs only the cached current order.
        onArrival();
    }

    @Override
    public void exit2() {
        super.exit2();
        Logger2.l().f("GetPassengerState exit");
        cancelDriverLate();
    }

    /**
     * Returns without a request or loading indicator when no current order is cached.
     */
    public final void onArrival() {
        Logger2.l().f("onArrival");
        NOrderInfo entity = OrderCache.getInstance().getCurrentOrder();
        if (entity == null) {
            return;
        }

        sendGetPassenger();
    }

    public void sendGetPassenger() {
        Logger2.l().f("try to send get passenger");
        // Captured as final so both callbacks use the id of the order that was sent, even if the
        // cache's current order changes before the reply.
        final NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        if (orderInfo == null) {
            return;
        }
        // Every exit path of the request must call hideLoading.
        showLoading();

        // Sent before the request, so listeners learn of the pending change while the reply is
        // still outstanding.
        Intent intent = new Intent("action_order_status_pre_changed");
        LocalBroadcastManager.getInstance(HHDriverApplication.getInstance()).sendBroadcast(intent);

        RequestHttpBiz biz = new RequestHttpBiz();
        biz.sendArrived(orderInfo.mOrderId, new TravelBaseResponseListener<NOrderArrivedResponse>() {

            @Override
            public void onReceiveResponse(String order, NOrderArrivedResponse response) {
                // An arrival error that ArrivedInterceptUtil intercepts returns here; other errors
                // go on to handleResponse, which shows them.
                if (response != null && response.errno != 0
                        && ArrivedInterceptUtil.shouldInterceptArrived(response.data)) {
                    hideLoading();
                    return;
                }
                handleResponse(order, response, orderInfo.mOrderId);

                // When the response is null the tracker receives -10000, so a code is reported for
                // every reply.
                int orderStatus = response != null ? response.errno : -10000;
                DriverEventTracker.reportServingRequestResponse("dArrived", orderInfo.mOrderId, orderStatus);
            }

            @Override
            public void onReceiveError(String order, BaseNetResponse response) {

                handleError(order, response);

                int orderStatus = response != null ? response.errno : -10000;
                DriverEventTracker.reportServingRequestResponse("dArrived", orderInfo.mOrderId, orderStatus);
            }
        });
    }

    /**
     * Success (errno 0) updates the cache, cancels the executor and advances the state; errno
     * 13059 goes to ServingUtil.handleArrivedError; any other code shows errmsg; a null response
     * shows the network error. Every branch ends with loading hidden.
     */
    public void handleResponse(Object o, NOrderArrivedResponse response, String orderId) {
        if (response != null) {
            if (0 == response.errno) {

                NOrderInfo orderEntity = OrderCache.getInstance().getCurrentOrder();
                // Stops without advancing if the cache lost its current order while the request
                // was in flight.
                if (orderEntity == null) {
                    hideLoading();
                    return;
                }
                checkRequestOrder(orderId);

                NOrderArrivedResponse.OrderArrivedData data = response.data;
                if (data != null) {
                    OrderLateControl lateControl = data.lateControl;
                    if (lateControl != null) {
                        updateLateControl(lateControl, orderId);
                    }
                }

                // Cancelled before processNext so no scheduled task runs on during the switch.
                cancelDriverLate();
                processNext(null, "GetPassengerState");
            } else if (13059 == response.errno) {
                ServingUtil.handleArrivedError(controller.getContext(), response, orderId);
            } else {
                ToastHelper2.getInstance().showToast(response.errmsg);
            }
        } else {
            ToastHelper2.getInstance().showToast(R.string.hh_main_driver_sdk_local_err_network);
        }

        // On success this runs after processNext, so loading is hidden only after the controller
        // was asked to switch.
        hideLoading();
    }

    /**
     * Hides loading before the toast, so a failed request never leaves the indicator shown.
     */
    public void handleError(Object o, BaseNetResponse entity) {
        hideLoading();
        if (entity != null) {
            ToastHelper2.getInstance().showToast(entity.errmsg);
        } else {
            ToastHelper2.getInstance().showToast(R.string.hh_main_driver_sdk_local_err_network);
        }
    }

    /**
     * The field is not cleared, so later calls, such as exit2 after a successful arrival, shut
     * down the same executor again.
     */
    public void cancelDriverLate() {
        if (scheduledExecutor != null) {
            Logger2.l().d(TAG, "  cancel");
            Logger2.l().f("GetPassengerState ----> driverLate cancel");
            scheduledExecutor.shutdownNow();
        }
    }

    /**
     * Uses target status 2, so a current order whose cached status is still below 2 gets
     * updateOrderStatus(orderId, 2); the boolean result is discarded.
     */
    public void checkRequestOrder(String orderId) {
        CommonNOrderInfo entity = OrderCache.getInstance().getCurrentOrder();
        if (entity == null) {
            return;
        }
        isOrderChanged(orderId, entity.mOrderId, 2);
    }

    /**
     * Skips when no current order is cached, but stores the late control under the given orderId
     * rather than the current order's id.
     */
    public void updateLateControl(OrderLateControl lateControl, String orderId) {
        NOrderInfo entity = OrderCache.getInstance().getCurrentOrder();
        if (entity == null) {
            return;
        }
        OrderCache.getInstance().updateLateControl(orderId, lateControl);
    }
}
