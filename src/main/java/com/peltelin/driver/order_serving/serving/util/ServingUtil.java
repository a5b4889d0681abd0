package com.peltelin.driver.order_serving.serving.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.DialogManager;
import com.didi.sdk.business.api.ToastHelper2;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import app.serving.OrderStateContext;

/** Loading and error display of the serving page, and the hand-over of a changed order. */
public final class ServingUtil {

    private ServingUtil() {
    }

    /**
     * The loading dialog is DialogManager's own, so the context plays no part in it.
     */
    public static void showLoading(Context context) {
        DialogManager.getInstance().showLoading();
    }

    public static void hideLoading() {
        DialogManager.getInstance().hideLoading();
    }

    /** The server refused the arrival (13059): its message is shown. */
    public static void handleArrivedError(Context context, BaseNetResponse response, String orderId) {
        // response must not be null. An empty errmsg still shows a toast.
        ToastHelper2.getInstance().show(response.errmsg);
    }

    /** The server refused to begin billing (13059): its message is shown. */
    public static void handleChargeErrorCode(Context context, BaseNetResponse response, String orderId) {
        // response must not be null, as in handleArrivedError.
        ToastHelper2.getInstance().show(response.errmsg);
    }

    /** Hands the changed order to the order hub, which tells its watchers. */
    public static void updateOrderInfo(@Nullable NOrderInfo order) {
        // A null order leaves the hub's state as it is.
        if (order != null) {
            // Replaces the hub's current result, which OrderCache.getCurrentOrder then returns.
            OrderStateContext.getInstance().getState().setResult(order);
        }
    }
}
