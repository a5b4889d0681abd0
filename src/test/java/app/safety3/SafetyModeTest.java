/*
 * Relies on application start having run before the test: the launch mode must already be in
 * LaunchRecorder's extra info, and a delayed task must save the remote page-speed flag so that
 * SafetyMode.loadConfig reads it back.
 */
package app.safety3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.tools.performance.launch.LaunchRecorder;
import com.didichuxing.apollo.sdk.Apollo;

import config.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Collections;

/** At start the app loads last run's speed flags, records the launch mode, and saves this run's remote flags ten seconds later. */
@RunWith(RobolectricTestRunner.class)
public class SafetyModeTest {
    @Test
    public void savesRemoteFlagsForTheNextLaunch() {
        assertTrue(LaunchRecorder.extraInfo.containsKey("launchMode"));
        // Turns the toggle on, then advances the main looper 11 seconds, past the ten-second
        // delay, so the saving task runs.
        Apollo.setToggle(RemoteConfig.TOGGLE_PAGE_SPEED, true, Collections.emptyMap());
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        // loadConfig fills the static pageSpeedEnable from the saved flag, and the instance holds
        // the application context.
        SafetyMode.getInstance().loadConfig();
        assertTrue(SafetyMode.pageSpeedEnable);
        assertEquals(RuntimeEnvironment.getApplication(), SafetyMode.getInstance().context);
        // Switched off again so later tests see the toggle in its default state.
        Apollo.setToggle(RemoteConfig.TOGGLE_PAGE_SPEED, false, Collections.emptyMap());
    }
}
