/*
 * Exercises the registered page tracker against real activities built by Robolectric. Home and
 * settings are fully set up, the launcher is only constructed, and the Omega log is cleared so
 * that the page-view and result events are its first two lines. Page types are then checked for
 * each screen, including while the order-serving state claims the settings activity. That claim is
 * undone in a finally block, because the serving page is shared state reached through getInstance.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.PageTrackService;
import com.didi.sdk.business.core.setting.SettingsActivity;
import com.peltelin.driver.home.MainActivity;
import com.peltelin.driver.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.serving.OrderStateContext;

/**
 * The registered page tracker names a screen (the order services first, then the app's own
 * screens, else "unknown") and reports page views and results as analytics events.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTrackerTest {

    @Test
    public void namesScreensAndReportsThem() {
        PageTrackService tracker = spi.ProviderLoader.load(PageTrackService.class).get();
        ActivityController<MainActivity> homePage = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SettingsActivity> settingsPage = Robolectric.buildActivity(SettingsActivity.class).setup();
        MainActivity home = homePage.get();
        SettingsActivity settings = settingsPage.get();
        // get() without setup() runs no lifecycle callbacks, so the launcher exists only as an
        // object.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).get();

        // Cleared so the page view and the result are the first two Omega entries read below.
        ShadowLog.clear();
        tracker.trackActivity(home);
        // An empty result string is reported as code -1, together with the method path.
        tracker.trackResultCode("/driver/status", "");
        String pageView = ShadowLog.getLogsForTag("Omega").get(0).msg;
        // The pattern accepts page=home only as a whole key, after a brace or space and before a
        // comma or brace, so page=homeX would fail.
        assertTrue(pageView, pageView.matches("hh_dri_pg_sw .*[{ ]page=home[,}].*"));
        String result = ShadowLog.getLogsForTag("Omega").get(1).msg;
        assertTrue(result, result.matches(".*[{ ]code=-1[,}].*") && result.contains("method=/driver/status"));

        assertEquals("settings", tracker.getActivityPageType(settings));
        assertEquals("unknown", tracker.getActivityPageType(launcher));
        OrderStateContext.ServingPage servingPage = OrderStateContext.getInstance().getServingPage();
        servingPage.activityClass = SettingsActivity.class;
        try {
            // The order services are asked first, so a class claimed as the serving page gets the
            // order type even though it is the settings screen.
            assertEquals(OrderStateContext.PAGE_TYPE_ORDER_SERVING, tracker.getActivityPageType(settings));
        } finally {
            servingPage.activityClass = null;
        }
        // The set-up activities are torn down so they do not outlive the test.
        settingsPage.pause().stop().destroy();
        homePage.pause().stop().destroy();
    }
}
