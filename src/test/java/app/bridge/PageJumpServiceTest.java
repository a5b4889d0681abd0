/*
 * Checks the page-jump path from the host router to the registered page-jump service. An unknown
 * app-scheme page starts no activity, and after routing the privacy manager holds an app context.
 * An https page opened with the H5 type starts an ACTION_VIEW intent that carries the URL and the
 * title. buildUrl and isSchemeSupported are checked on the same loaded service.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didi.sdk.business.api.BusinessRouter;
import com.didi.sdk.business.api.PageJumpApi;
import com.peltelin.driver.other.privacy.PrivacyProtocolManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's router hands the app's own schemes to the registered page-jump service, which
 * routes them in the app and opens anything else as a web page; the router runs its privacy init.
 */
@RunWith(RobolectricTestRunner.class)
public class PageJumpServiceTest {

    @Test
    public void appSchemesStayInTheAppAndOtherPagesOpenAsWebPages() {
        Application app = RuntimeEnvironment.getApplication();
        // The scheme is the app's own, so the link stays in the app; with no such page, nothing is
        // started and no browser is used instead.
        BusinessRouter.getInstance().openUrl(app, "hhmvpdriver://no-such-page");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotNull(PrivacyProtocolManager.Companion.getAppContext());

        PageJumpApi jump = spi.ProviderLoader.load(PageJumpApi.class).get();
        jump.openUri("https://h5.test/help", PageJumpService.TYPE_H5, "Help");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://h5.test/help", web.getDataString());
        assertEquals("Help", web.getStringExtra(BusinessRouter.EXTRA_TITLE));

        // With a null scheme and null params, buildUrl uses the app scheme and adds no query:
        // hhmvpdriver plus home.
        assertEquals("hhmvpdriver://home", jump.buildUrl(null, "home", null));
        // kfinternaldriver counts as an app scheme, while https is left to the web-page path.
        assertTrue(jump.isSchemeSupported("kfinternaldriver"));
        assertFalse(jump.isSchemeSupported("https"));
    }
}
