package com.didi.sdk.business.core.orderselector.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.PageTags;

/**
 * The order-selector (grab order) module's service, registered in the service registry
 * (app.orderselector2.OrderSelectorBusinessService).
 */
public interface OrderSelectorBusinessServiceProvider {

    boolean isStrivingOrder();

    /**
     * The setters take only non-null LiveData, but the getters may still return null.
     */
    void setCyborgDiversionInfo(@NonNull LiveData<CyborgDiversionInfo> info);

    @Nullable
    LiveData<CyborgDiversionInfo> getCyborgDiversionInfo();

    void setDiversionState(@NonNull LiveData<DiversionState> state);

    @Nullable
    LiveData<DiversionState> getDiversionState();

    /** Names the module's pages for page tracking. */
    @NonNull
    PageTags.PageTagProvider getPageTagResolver();

    /**
     * Only traceId, direction and orderId are marked nullable.
     */
    void launchOrderSelector(int groupChannel, Context context, String invoker, @Nullable String traceId,
                             @Nullable String direction, @Nullable String orderId);

    void closeOrderSelector(Activity activity);

    /** The diversion the order list offers. */
    class CyborgDiversionInfo {
    }

    /** The state of the order list's diversion. */
    class DiversionState {
    }
}
