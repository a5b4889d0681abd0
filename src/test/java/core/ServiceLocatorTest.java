package core;

import static org.junit.Assert.assertSame;

import app.converter.BundleConverter;
import app.zenrorel.ZenroRel;

import com.didi.sdk.business.api.AppInfoApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-app service look-ups find the providers the application registered: the first
 * provider of an interface, or the one under an alias.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {

    @Test
    public void lookUpsFindTheRegisteredProviders() {
        // The loader's instance is the reference, and every look-up below must hand back this very
        // object, not a new one.
        AppInfoApi registered = spi.ProviderLoader.load(AppInfoApi.class).get();
        assertSame(registered, ServiceLocator.getInstance().getService(AppInfoApi.class));
        assertSame(registered, ServiceLocator.getInstance().getServices(AppInfoApi.class).next());
        assertSame(registered, app.service3.ServiceManager.getInstance().getService(AppInfoApi.class));

        assertSame(registered, app.service.ServiceLocator.load(AppInfoApi.class));
        // Only the class is compared for the alias look-up, so it may return a fresh instance.
        assertSame(ZenroRel.class, app.service.ServiceLocator.loadByAlias(BundleConverter.class, "FACE").getClass());
    }
}
