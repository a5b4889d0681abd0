/*
 * Implements the order selector provider interface named in the ImplementsInterface annotation. It
 * reports whether the foreground order selector screen is striving for an order and holds two
 * LiveData streams that other code sets and reads back. It also maps order selector screens to
 * page tags and starts or closes the selector activity. The LiveData fields are plain references:
 * each getter returns null until its setter has run, and a later set replaces the earlier stream.
 * Launching packs the caller's arguments into Intent extras for OrderSelectorActivity.
 */
package app.orderselector2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.PageTags;
import com.didi.sdk.business.core.orderselector.api.OrderSelectorBusinessServiceProvider;
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity;
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment;
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListCompatFragment;
import com.didi.sdk.business.core.orderselector.view.timefence.TimeFenceInterceptFragment;
import com.didi.sdk.tools.utils.ActivityStateUtils;

import spi.ImplementsInterface;

/**
 * 统一抢单业务服务
 */
@ImplementsInterface(OrderSelectorBusinessServiceProvider.class)
public class OrderSelectorBusinessService implements OrderSelectorBusinessServiceProvider {
    public static final String LOG_TAG = "OrderSelectorBusinessSe";

    /**
     * One resolver instance, created with the service and returned from every getPageTagResolver
     * call.
     */
    public final PageTags.PageTagProvider pageTagResolver = new PageTagResolver();
    /**
     * The setter only stores this reference and never observes the LiveData itself.
     */
    public LiveData<CyborgDiversionInfo> cyborgDiversionInfo;
    public LiveData<DiversionState> diversionState;

    @Override
    public boolean isStrivingOrder() {
        Logger2.getInstance().log(LOG_TAG, "orderselector isStrivingOrder");
        FragmentActivity curActivity = ActivityHostApi.getInstance().getCurrentActivity();
        // Answers false unless the current activity is an OrderSelectorActivity that
        // ActivityStateUtils does not report as invalid. The instanceof test also returns false
        // when there is no current activity, and it makes the cast below safe.
        if (!(curActivity instanceof OrderSelectorActivity) || ActivityStateUtils.isActivityInvalid(curActivity)) {
            return false;
        }
        OrderSelectorActivity activity = (OrderSelectorActivity) curActivity;
        boolean isStrivingOrder = activity.isStrivingOrder();
        Logger2.getInstance().log(LOG_TAG, "orderselector activity state is legal, isStrivingOrder: " + isStrivingOrder);
        return isStrivingOrder;
    }

    @Override
    public void setCyborgDiversionInfo(@NonNull LiveData<CyborgDiversionInfo> curCyborgDiversionInfo) {
        this.cyborgDiversionInfo = curCyborgDiversionInfo;
    }

    @Override
    @Nullable
    public LiveData<CyborgDiversionInfo> getCyborgDiversionInfo() {
        return cyborgDiversionInfo;
    }

    @Override
    public void setDiversionState(@NonNull LiveData<DiversionState> curDiversionState) {
        this.diversionState = curDiversionState;
    }

    @Override
    @Nullable
    public LiveData<DiversionState> getDiversionState() {
        return diversionState;
    }

    @Override
    @NonNull
    public PageTags.PageTagProvider getPageTagResolver() {
        return pageTagResolver;
    }

    @Override
    public void launchOrderSelector(int groupChannel, Context context, String invoker, @Nullable String traceId, @Nullable String direction, @Nullable String orderId) {
        // Null traceId, direction or orderId values are still added as extras, holding null.
        Intent intent = new Intent(context, OrderSelectorActivity.class)
                .putExtra(OrderSelectorActivity.EXTRA_GROUP_CHANNEL, groupChannel)
                .putExtra(OrderSelectorActivity.EXTRA_INVOKER, invoker)
                .putExtra(OrderSelectorActivity.EXTRA_ORDER_ID, orderId)
                .putExtra(OrderSelectorActivity.EXTRA_TRACE_ID, traceId)
                .putExtra(OrderSelectorActivity.EXTRA_DIRECTION, direction);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context. An Activity context launches into
        // its own task without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void closeOrderSelector(Activity activity) {
        OrderSelectorActivity.close(activity);
    }

    /**
     * Returns fixed tag strings for order selector screens and null for any other fragment or
     * activity.
     */
    public static class PageTagResolver implements PageTags.PageTagProvider {
        @Override
        public String getFragmentTag(Fragment fragment) {
            if (fragment instanceof InstantOrderListFragment) {
                return "order_selector_instant_list";
            }
            // Both list fragment variants map to the same tag, so callers cannot tell them apart
            // by tag.
            if (fragment instanceof InstantOrderListCompatFragment) {
                return "order_selector_instant_list";
            }
            if (fragment instanceof TimeFenceInterceptFragment) {
                return "order_selector_instant_intercept";
            }
            // Fragments outside the order selector get no tag.
            return null;
        }
        @Override
        public String getActivityTag(Activity activity) {
            if (activity instanceof OrderSelectorActivity) {
                return "order_selector";
            }
            return null;
        }
    }
}
