/*
 * Confirms the feedback helpers' effects after the app has started. The test never creates the
 * feedback folder, so application start-up under Robolectric must make it. validateUrl is checked
 * on a WebView after each loadUrl. isWhitelisted is checked on bare strings. The JSON helpers are
 * checked by a round trip, and the byte formatter at each unit boundary.
 */
package feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The feedback helpers: the cache folder set up at start, the page whitelist, JSON and sizes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackDirectoryTest {

    @Test
    public void startCreatesTheFeedbackFolderAndTheBridgeAcceptsOnlyWhitelistedPages() {
        Application app = RuntimeEnvironment.getApplication();
        // The expected folder is the "feedback" child of the app's cache dir, compared as a File
        // path.
        assertEquals(new File(app.getCacheDir(), "feedback"), FeedbackDirectory.getDir());
        assertTrue(FeedbackDirectory.getDir().isDirectory());

        WebView page = new WebView(app);
        page.loadUrl("https://m.food.example/feedback?id=1");
        assertTrue(WebUtil.validateUrl(page));
        // This host differs from the accepted one only before the domain, so host matching is more
        // than a loose text match.
        page.loadUrl("https://xfood.example/feedback");
        assertFalse(WebUtil.validateUrl(page));
    }

    @Test
    public void whitelistMatchesHostsWithoutSchemeAndRejectsUrlsWithoutHost() {
        // There is no scheme and the host is upper case, yet it is accepted.
        assertTrue(WebUtil.isWhitelisted("WALLET-SERVICE.example/path"));
        // A file URL has no host, so the listed name inside its path does not count.
        assertFalse(WebUtil.isWhitelisted("file:///sdcard/ride-main.example"));
        // A listed name followed by another domain is rejected, so the whole host must match.
        assertFalse(WebUtil.isWhitelisted("ride-main.example.evil.example"));
    }

    @Test
    public void jsonRoundTripKeepsNestedMapsAndListsAndDropsOtherTypes() throws Exception {
        Map<String, Object> inner = new HashMap<>();
        inner.put("n", 2);
        Map<String, Object> map = new HashMap<>();
        map.put("list", Arrays.<Object>asList("a", 1L, inner));
        map.put("flag", true);
        // The map is serialised with toJsonString, parsed by org.json and turned back into a map
        // with toMap.
        Map<String, Object> back = JsonUtil.toMap(new org.json.JSONObject(JsonUtil.toJsonString(map)));
        // Only "list" survives; the Boolean under "flag" is dropped, leaving size 1.
        assertEquals(1, back.size());
        // 1L comes back as Integer 1 because org.json parses small numbers as int, and the nested
        // map comes back equal to inner.
        assertEquals(Arrays.<Object>asList("a", 1, inner), back.get("list"));
    }

    @Test
    public void sizesAreShownInTheLargestUnitWithTwoDecimals() {
        // 1023 is below 1024, so it stays in bytes with no decimals.
        assertEquals("1023B", WebUtil.formatSize(1023));
        // 1536 / 1024 = 1.5, printed with two decimals as 1.50KB.
        assertEquals("1.50KB", WebUtil.formatSize(1536));
        assertEquals("2.00MB", WebUtil.formatSize(2L * 1024 * 1024));
    }
}
