/*
 * Reads the configuration that Logger2 committed during application start.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.Logger2;

/** The application's start commits the network SDK's configuration. */
@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {
    @Test
    public void startCommitsConfig() {
        // The test does no setup of its own, so it expects every feature flag on, the host string
        // exactly as given and priority 1.
        Logger2.Config config = Logger2.getCommittedConfig();
        assertTrue(config.enabled && config.useFallback && config.useCache && config.retryEnabled);
        assertEquals("64:99fb::", config.host);
        assertEquals(1, config.priority);
    }
}
