package app.fusion.init;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.PayStateListeners;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** WEB-5: the application registers the hybrid pay-state listener, which answers from the current environment. */
@RunWith(RobolectricTestRunner.class)
public class FusionInitializerTest {

    @Test
    public void startRegistersThePayStateListenerOfTheHybridPages() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.2.3";
        List<PayStateListeners.Listener> listeners = BusinessApi.instance().getPayStateListeners();
        PayStateListeners.Listener listener = listeners.get(listeners.size() - 1);

        assertEquals(2, listener.bizType());
        assertEquals("pay.driverhub.example", listener.payHost());
        assertEquals("hhmvpdriver", listener.schemeHost());
        assertEquals("101-5.2.3-001", listener.channelCode());
    }
}
