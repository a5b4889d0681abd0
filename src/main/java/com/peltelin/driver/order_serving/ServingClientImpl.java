/*
 * Loads an order from the "dOrderDetail" endpoint and makes it the order being served.
 * startServing, sendRequest and resumeServing all funnel into startServingWithExtras, which POSTs
 * the id as "oid". On a good answer, handleResult stores the order in the shared OrderStateContext
 * state, and the listener then gets onSuccess followed by onResult with the order; any failure
 * gives it only onResult(null). finishServing clears that stored order, removeServing and
 * cancelServing drop the order from OrderStateContext's order store, and notifyStatus writes
 * numeric statuses into OrderCache.
 */
package com.peltelin.driver.order_serving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.order_serving.serving.OrderServingActivity;
import com.peltelin.driver.order_serving.serving.model.NOrderDetailResponse;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import app.serving.OrderStateContext;
import app.serving.ServingClient;
import rz.ImplementsInterface;
import serving.ServingResult;

/**
 * The order fetcher of the order hub: reads an order from "dOrderDetail", makes it the order being
 * served, and opens the serving page when the extras ask to go to it (KEY_FORCE_GO_SERVING).
 */
@ImplementsInterface(ServingClient.class)
public class ServingClientImpl implements ServingClient {

    @Override
    public void startServing(@NonNull String reqId, boolean canceling, @Nullable ServingListener listener) {
        // Passes no extras, so a successful fetch stores the order but never opens the serving
        // page.
        startServingWithExtras(reqId, false, null, listener);
    }

    @Override
    public void startServingWithExtras(@NonNull String reqId, boolean isTransInt, @Nullable Bundle extras, @Nullable ServingListener listener) {
        NetParam param = new NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setName("dOrderDetail")
                .setRequestType(NetRequestType.POST)
                .addParam("oid", reqId)
                .build();
        NetRequestManager.getInstance().send(param, new NetRequestCallback<NOrderDetailResponse>() {
            @Override
            public void onReceiveResponse(String url, NOrderDetailResponse response) {
                // A reply with errno 15, with no data, or with no body is treated as a failure, so
                // the listener receives onResult(null) and never onSuccess.
                if (response == null || response.errno != 0 || response.data == null) {
                    onReceiveError(url, response);
                    return;
                }
                // The state is set before the listener runs, so the listener's callbacks already
                // see this order as the current result.
                handleResult(response.data, extras);
                if (listener != null) {
                    listener.onSuccess();
                    listener.onResult(response.data);
                }
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse response) {
                // A failed or refused request hands the listener no order.
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        });
    }

    @Override
    public void notifyStatus(@NonNull String orderId, @Nullable String status) {
        // Only all-digit statuses are stored: "12" becomes 12, while null, "", "-1" and "done"
        // leave the cache unchanged.
        if (status != null && status.matches("\\d+")) {
            OrderCache.getInstance().updateOrderStatus(orderId, Integer.parseInt(status));
        }
    }

    @Override
    public void handleResult(ServingResult result, @Nullable Bundle extras) {
        OrderStateContext.getInstance().getState().setResult(result);
        // getBoolean returns false when the key is absent, so only extras that explicitly ask for
        // it open the page.
        if (extras != null && extras.getBoolean(KEY_FORCE_GO_SERVING)) {
            Context app = HHDriverApplication.getInstance();
            // The application context is not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            app.startActivity(new Intent(app, OrderServingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void removeServing(@NonNull String reqId) {
        OrderStateContext.getInstance().getOrderStore().removeOrder(reqId);
    }

    @Override
    public void finishServing(ServingResult result) {
        // Clears the order that handleResult stored, leaving the shared state with no current
        // result.
        OrderStateContext.getInstance().getState().setResult(null);
    }

    @Override
    public void pauseServing(String reqId) {
    }

    @Override
    public void cancelServing(String orderId) {
        // Cancelling is the same as removing the order from the store; the current result in the
        // state is left as it is.
        removeServing(orderId);
    }

    @Override
    public void sendRequest(@NonNull String tag, @Nullable String strategy, boolean isTransInt, @Nullable Bundle extras,
                            @Nullable ServingListener listener) {
        // The tag is sent as the order id "oid", and extras still decide whether the serving page
        // opens.
        startServingWithExtras(tag, isTransInt, extras, listener);
    }

    @Override
    public void resumeServing(@NonNull String orderId, @Nullable String status, boolean isForce, @Nullable ServingListener listener) {
        // The status is cached first, and the order is then fetched again; an isForce of true puts
        // KEY_FORCE_GO_SERVING into the extras, so a successful fetch opens the serving page.
        notifyStatus(orderId, status);
        Bundle extras = new Bundle();
        extras.putBoolean(KEY_FORCE_GO_SERVING, isForce);
        startServingWithExtras(orderId, false, extras, listener);
    }
}
