package com.didi.sdk.business.core.orderselector.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.core.orderselector.constants.OrderTabType;
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment;

/**
 * The order selector (grab hall): shows the instant order list; a grab sets it striving until the
 * grab ends.
 */
public class OrderSelectorActivity extends FragmentActivity {
    public static final String EXTRA_GROUP_CHANNEL = "group_channel";
    public static final String EXTRA_INVOKER = "invoker";
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_TRACE_ID = "trace_id";
    public static final String EXTRA_DIRECTION = "direction";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.content + 1);
        setContentView(content);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(content.getId(), new OrderSelectorFragmentFactory().createFragment(OrderTabType.HH_SELECTOR)).commitNow();
        }
    }

    /** The view model of one tab of the selector. */
    public interface TabViewModel {
    }

    public boolean isStrivingOrder() {
        Fragment list = getSupportFragmentManager().findFragmentById(android.R.id.content + 1);
        return list instanceof InstantOrderListFragment && ((InstantOrderListFragment) list).isStriving();
    }

    /** Closes the order selector when it is the given page. */
    public static void close(Activity activity) {
        if (activity instanceof OrderSelectorActivity) {
            activity.finish();
        }
    }
}
