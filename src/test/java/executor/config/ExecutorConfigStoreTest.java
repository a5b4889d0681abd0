/*
 * Sets the executor toggle, saves it through ExecutorConfigStore and loads the ExecutorConfig back
 * from preferences. This runs first with parameters and then with the toggle off.
 */
package executor.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The executor settings of the toggle are saved to and read back from preferences; with the toggle off the defaults are written. */
@RunWith(RobolectricTestRunner.class)
public class ExecutorConfigStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void toggleOff() {
        // Turns the toggle off after each test so its parameters do not leak into other tests.
        Apollo.setToggle(ExecutorConfigStore.SP_CONFIG_NAME, false, null);
    }

    @Test
    public void savesToggleConfigAndFallsBackToDefaults() {
        Map<String, Object> params = new HashMap<>();
        params.put("ioMaxSize", 64);
        params.put("keepAliveTime", 2000L);
        // Only three keys are set. The expected config carries over 64 and 2000, reads trace 1 as
        // true, and holds -1 or 128 in the other fields.
        params.put("trace", 1);
        Apollo.setToggle(ExecutorConfigStore.SP_CONFIG_NAME, true, params);
        ExecutorConfigStore.INSTANCE.saveToPrefs(context);
        assertEquals(new ExecutorConfig(-1, 64, 128, 2000L, true, -1, -1, -1), ExecutorConfigStore.INSTANCE.loadFromPrefs(context));

        Apollo.setToggle(ExecutorConfigStore.SP_CONFIG_NAME, false, null);
        // Saving with the toggle off is expected to write the defaults, replacing the values saved
        // above.
        ExecutorConfigStore.INSTANCE.saveToPrefs(context);
        assertEquals(ExecutorConfigStore.INSTANCE.defaultConfig(), ExecutorConfigStore.INSTANCE.loadFromPrefs(context));
    }
}
