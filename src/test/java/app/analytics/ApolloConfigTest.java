/*
 * Sets a toggle with parameters through the Apollo test entry and reads it back through
 * ApolloConfig. A parameter read is typed by its default: with an int default of 1, the stored
 * string 0 comes back as the int 0. For a toggle that was never set, the switch reads off and the
 * default 1 is returned.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Toggles and their experiment parameters, typed by the caller's default. */
@RunWith(RobolectricTestRunner.class)
public class ApolloConfigTest {

    @Test
    public void readsTheToggleAndItsTypedParameters() {
        Map<String, Object> params = new HashMap<>();
        // Stored as a string; the typed read below is expected to turn it into an int.
        params.put("enable_track", "0");
        params.put("res_list", "[\"zh\"]");
        Apollo.setToggle("apollo_config_test", true, params);

        assertTrue(ApolloConfig.INSTANCE.isSwitchOn("apollo_config_test"));
        assertEquals(0, (int) ApolloConfig.INSTANCE.getParam("apollo_config_test", "enable_track", 1));
        // All the parameters come back together as a JSON object, and the string value is read
        // from it unchanged.
        assertEquals("[\"zh\"]", ApolloConfig.INSTANCE.getParams("apollo_config_test").optString("res_list"));

        // A toggle that was never set reads off, and its parameter read falls back to the default.
        assertFalse(ApolloConfig.INSTANCE.isSwitchOn("apollo_config_unset"));
        assertEquals(1, (int) ApolloConfig.INSTANCE.getParam("apollo_config_unset", "enable_track", 1));
    }
}
