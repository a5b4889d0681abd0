/*
 * Runs the wait-for-passenger stage of a cached order and sends the begin-charge request that ends
 * it. On entry it registers a local broadcast receiver, but only if a current order exists. The
 * receiver passes verification results to a callback that re-sends begin charge when the result's
 * order id matches the order captured at registration. The request's callback goes through static
 * helpers to onBeginChargeResult, which opens an intercept page, saves record info and advances,
 * or shows an error. Exit unregisters the receiver, and receiverRegistered keeps registration and
 * unregistration paired.
 */
package com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.BusinessRouter;
import com.didi.sdk.business.api.RouteParams;
import com.didi.sdk.foundation.hybrid.module.BusinessModule;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.app.third.audiorecorder.AudioRecordServingCacheManager;
import com.peltelin.driver.order_serving.ServingOmegaUtil;
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz;
import com.peltelin.driver.order_serving.serving.biz.TravelBaseResponseListener;
import com.peltelin.driver.order_serving.serving.model.CommonNOrderInfo;
import com.peltelin.driver.order_serving.serving.model.NOrderBeginChargeResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.servingcontroller.IStateController;
import com.peltelin.driver.order_serving.serving.statecontroller.impl.BaseState;
import com.peltelin.driver.order_serving.serving.util.ServingUtil;
import com.peltelin.driver.util.DriverEventTracker;
import com.didi.sdk.business.api.ToastHelper2;
import com.peltelin.driver.util.StringUtils;

public abstract class BaseWaitPassengerState extends BaseState {

    /**
     * Set and cleared together with verifyCallback, so the receiver is never registered twice or
     * unregistered when it was never registered.
     */
    public boolean receiverRegistered;

    @Override
    public int getStatus() {
        return 2;
    }

    /**
     * Null outside the register/unregister window, so broadcasts that arrive then are dropped by
     * the null check in the receiver.
     */
    public BusinessModule.VerifyCallback verifyCallback;

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                // Only this action is handled; a missing scene extra becomes 0, and a missing oid
                // or msg arrives as null.
                case "action_common_interrupt_result_callback1":
                    if (verifyCallback != null) {
                        verifyCallback.onResult(intent.getIntExtra("params_scene", 0), intent.getStringExtra("params_oid")
                                , intent.getStringExtra("params_msg"));

                    }
                    break;
            }
        }
    };

    @Override
    public void enter(Bundle data) {


        CommonNOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        // With no cached order, enter returns before super.enter and before registering, so no
        // verify receiver is active.
        if (order == null) {
            return;
        }
        super.enter(data);
        registerVerifyReceiver();

    }

    @Override
    public void process(Bundle data) {
        if (OrderCache.getInstance().getCurrentOrder() == null) {
            return;
        }
        // Does nothing when no order is cached; otherwise it starts the charge request directly.
        sendBeginCharge();
    }

    @Override
    public void exit2() {
        super.exit2();
        Logger2.getLogger().debug(TAG, "WaitPassengerState === exit()");
        // Runs after the base exit, so the callback is cleared and later verify broadcasts go
        // nowhere.
        unregisterVerifyReceiver();
    }

    @Override
    public void setController(IStateController controller) {
        super.setController(controller);
    }

    public final void initVerifyCallback() {
        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();

        verifyCallback = new BusinessModule.VerifyCallback() {
            public final String currentOrderId;
            {
                // Captured once when the callback is created, so a later change of current order
                // makes the id comparison reject results for the old order.
                currentOrderId = orderInfo != null ? orderInfo.mOrderId : null;
            }
            @Override
            public void onResult(int scene, String oid, String msg) {
                // Sent before the id check, so it goes out even when the result belongs to a
                // different order.
                BusinessModule.sendRunSuccessBroadcast(true, null);
                if(StringUtils.isEqual(currentOrderId, oid) ){
                    sendBeginCharge();
                }
            }
        };
    }

    public final void registerVerifyReceiver() {
        if (!receiverRegistered) {
            // The callback must exist before the receiver can deliver to it.
            initVerifyCallback();
            receiverRegistered = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_common_interrupt_result_callback1");
            LocalBroadcastManager.getInstance(controller.getContext()).registerReceiver(receiver, intentFilter);
        }
    }

    public final void unregisterVerifyReceiver() {
        if (receiverRegistered) {
            verifyCallback = null;
            receiverRegistered = false;
            LocalBroadcastManager.getInstance(controller.getContext()).unregisterReceiver(receiver);
        }
    }

    /**
     * 发送开始计费
     */
    public void sendBeginCharge() {
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        // Returns before showLoading, so no loading indicator is left to hide on this path.
        if (order == null || StringUtils.isEmpty(order.mOrderId)) {
            Logger2.getLogger().info("Error , try to send beginCharge mOrder = null ");
            return;
        }
        Logger2.getLogger().info("click startoff, try to send beginCharge");
        showLoading();
        // The pre-change broadcast goes out before the request, whatever the request's result.
        Intent intent = new Intent("action_order_status_pre_changed");
        LocalBroadcastManager.getInstance(HHDriverApplication.getInstance()).sendBroadcast(intent);
        // The callback is bound to the id at send time, so the response is later handled against
        // this id, not the order current when it arrives.
        new RequestHttpBiz().beginCharge(order, createBeginChargeCallback(order.mOrderId));
    }

    public void onChargeFailed(final String message) {
        hideLoading();
        showChargeError(message);
    }

    public void showChargeError(String null_data_msg) {
        // A null or empty message falls back to the default start-charge error text.
        if (StringUtils.isEmpty(null_data_msg)) {
            null_data_msg = StringUtils.getString(HHDriverApplication.getInstance(), R.string.hh_main_driver_sdk_start_charge_error);
        }
        ToastHelper2.getInstance().show(null_data_msg);
    }


    public void openInterceptUrl(Context context, String interceptUrl, String oid) {
        RouteParams.Options options =
                new RouteParams.Options
                        .Builder()
                        .addParam("oid" + "=" + oid)
                        .setType(1)
                        .setNeedRefresh(true)
                        .build();
        BusinessRouter.getInstance().openUrl(context, interceptUrl, options);
        ServingOmegaUtil.trackInterceptUrlOpen(oid);
    }

    /**
     * BeginCharge Response
     */
    public final void onBeginChargeResult(final NOrderBeginChargeResponse response, final String requestOid) {
        CommonNOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        String currentOid = (order != null) ? order.mOrderId : null;
        // A null response shows the default error; errno 0 may advance; 13059 goes to the shared
        // handler; any other code shows a toast only if errmsg is non-empty.
        if (response != null) {
            switch (response.errno) {
                case 0:
                    // 拦截弹窗
                    if (order == null) {
                        // If the order vanished before the response arrived, loading is hidden and
                        // the state does not advance.
                        hideLoading();
                        return;
                    }
                    if (response.data != null && !StringUtils.isEmpty(response.data.intercept_url)) {
                        // Uses the current order id, not requestOid; the state stays as it is and
                        // begin charge is not re-sent here.
                        openInterceptUrl(controller.getContext(), response.data.intercept_url, currentOid);
                        hideLoading();
                        return;
                    }
                    // Record info is saved under the request's id before the order info is
                    // refreshed and the controller moves to the next state.
                    saveChargeRecord(response, requestOid);

                    ServingUtil.updateOrderInfo(OrderCache.getInstance().getCurrentOrder());
                    processNext(null, "BaseWaitPassengerState");
                    break;
                case 13059: {
                    ServingUtil.handleChargeErrorCode(controller.getContext(), response, requestOid);
                }
                break;
                default: {
                    if (!StringUtils.isEmpty(response.errmsg)) {
                        onChargeFailed(response.errmsg);
                    }
                }
            }
        } else {
            showChargeError(null);
        }

        // Every path that does not return early ends here, and each early return hides loading
        // itself.
        hideLoading();
    }

    public void saveChargeRecord(NOrderBeginChargeResponse response, String requestOid) {
        // Only logs a mismatch; clearing the cache and storing record info still go ahead under
        // requestOid.
        checkInvalidOrder(requestOid);
        AudioRecordServingCacheManager.INSTANCE.clearCache();

        if (response != null && response.data != null && response.data.recordInfo != null) {
            OrderCache.getInstance().setRecordInfo(requestOid, response.data.recordInfo);
        }
    }

    public void checkInvalidOrder(String requestOid) {
        CommonNOrderInfo currentOrder = OrderCache.getInstance().getCurrentOrder();
        if (currentOrder == null) {
            return;
        }

        String currentOid = currentOrder.mOrderId;
        // The third argument is passed as it stands; a true result only produces the warning
        // below.
        boolean isInvalidOrder = isOrderChanged(requestOid, currentOid, 4);
        if (isInvalidOrder) {
            Logger2.getLogger().warn(TAG, "handleChargeResponse isInvalidStatusOrOrder：" +
                    "requestOid = " + requestOid + "，currentOid = " + currentOid);
        }
    }

    public NetRequestCallback<NOrderBeginChargeResponse> createBeginChargeCallback(final String oid) {
        return new TravelBaseResponseListener<NOrderBeginChargeResponse>() {
            @Override
            public void onReceiveResponse(String requestId, final NOrderBeginChargeResponse response) {
                // The response is handled before it is tracked, and a null response is passed on
                // to onBeginChargeResult.
                handleChargeResponse(BaseWaitPassengerState.this, response, oid);
                // -10000 is reported when there is no response object to take an errno from.
                int errno = response != null ? response.errno : -10000;
                DriverEventTracker.reportServingRequestResponse("dBeginCharge", oid, errno);
            }

            @Override
            public void onReceiveError(String requestId, BaseNetResponse error) {
                handleResponse(BaseWaitPassengerState.this, error);
                int errno = error != null ? error.errno : -10000;
                DriverEventTracker.reportServingRequestResponse("dBeginCharge", oid, errno);
            }
        };
    }

    /**
     * 统一处理抽象对象
     */
    public final void handleBaseResponse(BaseNetResponse response) {
        // A null error gives a null message, which showChargeError replaces with the default text.
        onChargeFailed(response != null ? response.errmsg : null);
    }

    /**
     * The static helpers let the anonymous callback reach the instance methods through an explicit
     * state argument.
     */
    public static void handleResponse(BaseWaitPassengerState state, BaseNetResponse response) {
        state.handleBaseResponse(response);
    }

    public static void handleChargeResponse(BaseWaitPassengerState state, NOrderBeginChargeResponse response, String requestOid) {
        state.onBeginChargeResult(response, requestOid);
    }

    public static BusinessModule.VerifyCallback getVerifyCallback(BaseWaitPassengerState state) {
        return state.verifyCallback;
    }

}
