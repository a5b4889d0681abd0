/*
 * Takes the navigation page manager singleton through entering and leaving the main and nav pages
 * with stub callbacks, checking which callback it holds at each step.
 */
package voiceassistant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

/** The nav and main page callbacks are held while their pages are open; the guide bubble needs a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class NaviPageManagerTest {

    @Test
    public void holdsPageCallbacksUntilMainPageExits() {
        NaviPageManager manager = NaviPageManager.getInstance();
        NaviVoiceController nav = stub(NaviVoiceController.class);
        NaviPoiCallback main = stub(NaviPoiCallback.class);
        manager.enterMainPage(main);
        manager.enterNavPage(nav);
        assertSame(nav, manager.getNavPageCallback());
        assertSame(main, manager.getMainPageCallback());
        manager.exitNavPage();
        assertNull(manager.getNavPageCallback());
        // The nav callback has already been cleared when the bubble is asked about, and the test
        // application has no signed-in user.
        assertFalse(manager.shouldShowNavGuideBubble(RuntimeEnvironment.getApplication()));
        manager.exitMainPage();
        // Exiting the main page clears its callback too, leaving the shared singleton holding
        // neither callback.
        assertNull(manager.getMainPageCallback());
    }

    private static <T> T stub(Class<T> type) {
        // The dynamic proxy implements the interface with a handler that returns null for every
        // call, which is enough for identity checks.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null));
    }
}
