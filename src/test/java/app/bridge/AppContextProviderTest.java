/*
 * Loads the provider registered for AppInfoApi and expects the host activity facade to report the
 * app's own application, then starts the home screen with a settings screen on top. While both are
 * alive, the settings screen is current for the facade and for the provider alike. Once it is
 * destroyed, the home screen is on top and only the home screen is left in the provider's list.
 */
package app.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.core.setting.SettingsActivity;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The service registry: the host's activity facade finds the app-info provider that the
 * application registered, and that provider follows the screen stack.
 */
@RunWith(RobolectricTestRunner.class)
public class AppContextProviderTest {

    @Test
    public void hostFindsTheRegisteredProviderWhichFollowsTheScreenStack() {
        // The loader returns the interface type, and the cast shows that the registered
        // implementation is this class.
        AppContextProvider provider = (AppContextProvider) spi.ProviderLoader.load(com.didi.sdk.business.api.AppInfoApi.class).get();
        assertSame(HHDriverApplication.getInstance(), ActivityHostApi.getInstance().getApplication());

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertSame(settings.get(), ActivityHostApi.getInstance().getCurrentActivity());
        assertSame(settings.get(), provider.getFragmentActivity());

        // Takes the settings screen through pause, stop and destroy, so it leaves the stack the
        // way a closed screen would.
        settings.pause().stop().destroy();
        assertSame(home.get(), ActivityHostApi.getInstance().getTopActivity());
        List<Activity> alive = provider.getActivities();
        assertTrue(alive.contains(home.get()));
        assertFalse(alive.contains(settings.get()));
        home.pause().stop().destroy();
    }
}
