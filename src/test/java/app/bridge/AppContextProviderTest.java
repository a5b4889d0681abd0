package app.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.core.ActivityStackManager;

import com.didi.sdk.business.core.setting.SettingsActivity;
import com.peltelin.driver.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** CORE-1: the app-info provider reads the screen stack from the lifecycle tracker and the base screen. */
@RunWith(RobolectricTestRunner.class)
public class AppContextProviderTest {

    @Test
    public void topActivityFollowsTheScreenStack() {
        // The application registers the tracker at start-up; registering it again is harmless.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        AppContextProvider provider = new AppContextProvider();

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertSame(settings.get(), provider.getTopActivity());
        assertSame(settings.get(), provider.getFragmentActivity());

        settings.pause().stop().destroy();
        assertSame(home.get(), provider.getTopActivity());
        assertSame(home.get(), provider.getFragmentActivity());
        List<Activity> alive = provider.getActivities();
        assertTrue(alive.contains(home.get()));
        assertFalse(alive.contains(settings.get()));
        home.pause().stop().destroy();
    }
}
