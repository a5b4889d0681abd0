/*
 * Checks the domain-service registry and its suffix handling. The static suffix cache is cleared
 * before and after each test, so a cached value cannot carry over between tests.
 */
package app.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The application loads the domain services by alias; a suffix is kept and the default is never cached over it. */
@RunWith(RobolectricTestRunner.class)
public class DomainServiceRegistryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void clearCache() {
        DomainSuffixCache.cachedSuffix = null;
    }

    @Test
    public void loadsServicesAndKeepsSuffix() {
        DomainServiceRegistry registry = DomainServiceRegistry.getInstance();
        // The service map is keyed by alias.
        assertTrue(registry.services.get("globalapi") instanceof GlobalApiDomainService);

        // With nothing stored, the default suffix is g, and an explicit suffix x comes back as
        // given.
        assertEquals("g", registry.getDefaultSuffix(context));
        assertEquals("x", registry.getSuffix(context, "x"));
        // An empty suffix is refused. us is stored, and once the cache is cleared the default
        // reads us back from storage rather than falling back to g.
        assertFalse(registry.setSuffix(context, ""));
        assertTrue(registry.setSuffix(context, "us"));
        DomainSuffixCache.cachedSuffix = null;
        assertEquals("us", registry.getDefaultSuffix(context));
    }
}
