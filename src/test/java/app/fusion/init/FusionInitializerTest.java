/*
 * Checks that application start registered a pay-state listener with business type 2. Its channel
 * code is 101, the app version and 001 joined by dashes, and its pay host is not empty.
 */
package app.fusion.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.PayStateListeners;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** At start the hybrid pay-state hook is registered with its business type and channel. */
@RunWith(RobolectricTestRunner.class)
public class FusionInitializerTest {
    @Test
    public void registersPayStateListenerAtStart() {
        PayStateListeners.Listener listener = null;
        // If several listeners have type 2 the last one wins; if there are none, listener stays
        // null and the next line throws.
        for (PayStateListeners.Listener l : BusinessApi.instance().getPayStateListeners()) {
            if (l.bizType() == 2) listener = l;
        }
        assertEquals("101-" + AppInfo.instance().getAppVersion() + "-001", listener.channelCode());
        assertTrue(listener.payHost().length() > 0);
    }
}
