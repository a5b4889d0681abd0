/*
 * Tests that EntranceManager takes its heat-nav provider from the provider registry. A test
 * provider class is registered, the singleton is looked up, and two lookups must return one and
 * the same provider object. The singleton field is cleared after each test, so the registry lookup
 * runs afresh.
 */
package map.router.entrance;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.IHeatNavEntrance;
import com.didichuxing.map.maprouter.sdk.base.NavEntranceBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.annotation.ImplementsInterface;

/** The heat-nav entrance is the provider the service registry holds, found once and kept. */
@RunWith(RobolectricTestRunner.class)
public class EntranceManagerTest {
    /**
     * The annotation names HeatNavProvider as the interface this class implements, which is how
     * the registered class list gets matched to that interface.
     */
    @ImplementsInterface(HeatNavProvider.class)
    public static class TestHeatNavProvider implements HeatNavProvider {
        @Override public NavEntranceBase.EntranceView createEntrance(Context context) { return new NavEntranceBase.EntranceView(context); }
        @Override public IHeatNavEntrance getHeatNavEntrance() { return null; }
    }

    @After
    public void reset() {
        // Without clearing the singleton, its cached entrance would carry over into other tests.
        EntranceManager.instance = null;
    }

    @Test
    public void entranceComesFromTheRegistry() {
        // Registration must come before the first getInstance call, because the entrance is
        // resolved and then kept.
        spi.ProviderLoader.register(Collections.<Class<?>>singletonList(TestHeatNavProvider.class));
        HeatNavProvider entrance = EntranceManager.getInstance().getEntrance();
        assertTrue(entrance instanceof TestHeatNavProvider);
        // The second lookup returns the same object, so the provider is resolved once rather than
        // on each call.
        assertSame(entrance, EntranceManager.getInstance().getEntrance());
    }
}
