/*
 * Loads the order-selector service through ProviderLoader, launches the selector from a plain
 * activity, and reads the page names that OrderSelectorService reports. Robolectric records the
 * launch intent instead of starting the activity. The test then builds OrderSelectorActivity from
 * that same intent, checks the activity page type and the first fragment's page type, and closes
 * the selector through the service.
 */
package app.orderselector2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.didi.sdk.business.core.orderselector.api.OrderSelectorBusinessServiceProvider;
import com.didi.sdk.business.core.orderselector.api.OrderSelectorService;
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import spi.ProviderLoader;

/** The order-selector service, found through the registry, opens and closes the selector and names its pages. */
@RunWith(RobolectricTestRunner.class)
public class OrderSelectorBusinessServiceTest {

    @Test
    public void launchesTheSelectorAndNamesItsPages() {
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        // get() on the loaded provider must return an implementation, otherwise every later call
        // fails with a null pointer.
        OrderSelectorBusinessServiceProvider service = ProviderLoader.load(OrderSelectorBusinessServiceProvider.class).get();

        service.launchOrderSelector(1, home.get(), "home", "tr-1", "north", "o-1");
        // Robolectric records the intent without starting anything, so the test can read its
        // component and extras.
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(OrderSelectorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("tr-1", started.getStringExtra(OrderSelectorActivity.EXTRA_TRACE_ID));
        assertEquals("north", started.getStringExtra(OrderSelectorActivity.EXTRA_DIRECTION));
        // Building the selector from the recorded intent gives it the same trace id and direction
        // extras.
        ActivityController<OrderSelectorActivity> selector = Robolectric.buildActivity(OrderSelectorActivity.class, started).setup();

        OrderSelectorService.ServiceState pages = OrderSelectorService.getInstance().getServiceState();
        assertEquals("order_selector", pages.getActivityPageType(selector.get()));
        // The selector's first fragment reports the instant-list page type.
        assertEquals("order_selector_instant_list",
                pages.getFragmentPageType(selector.get().getSupportFragmentManager().getFragments().get(0)));
        service.closeOrderSelector(selector.get());
        // closeOrderSelector must finish the selector activity it is handed.
        assertTrue(selector.get().isFinishing());
        selector.destroy();
        home.destroy();
    }
}
