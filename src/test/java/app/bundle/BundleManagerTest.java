/*
 * Checks how the bundle manager looks up a URL's bundle after reading a JSON array handed to
 * setInputStream. Each test feeds a fresh list to the shared instance and reads entries back
 * through getBundle. The tests cover an exact match, a missing match, a nested path and a relative
 * URL. A last test checks BundleInfo's streaming rule straight from the JSON.
 */
package app.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import app.bundle2.BundleManager;

/** The package's bundle manager reads a bundle list and finds a URL's bundle through the URL tree. */
@RunWith(RobolectricTestRunner.class)
public class BundleManagerTest {
    @Test
    public void findsTheBundleOfAUrl() {
        BundleManager manager = BundleManager.getInstance(RuntimeEnvironment.getApplication());
        // getInstance and the package-specific lookup for the app's own package name must return
        // the same object.
        assertSame(manager, BundleManager.getInstanceForPackage(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageName()));
        // The second entry has no bundle_name, version or download_mode, so the list also holds an
        // entry with only a URL.
        String json = "[{\"bundle_name\":\"trip\",\"origin_url\":\"https://h5.example/trip/index\",\"version\":\"3\",\"download_mode\":2},"
                + "{\"origin_url\":\"https://h5.example/none\"}]";
        manager.setInputStream(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        BundleInfo info = manager.getBundle("https://h5.example/trip/index");
        assertEquals("trip", info.bundleName);
        // download_mode 2 from the JSON is kept as the integer 2.
        assertEquals(2, info.downloadMode);
        // The same host with a path that matches no entry yields null rather than a nearby bundle.
        assertNull(manager.getBundle("https://h5.example/other"));
    }

    @Test
    public void findsTheBundleOfAPathBelowAnotherBundle() {
        BundleManager manager = BundleManager.getInstance(RuntimeEnvironment.getApplication());
        String json = "[{\"bundle_name\":\"shop\",\"origin_url\":\"https://h5.example/shop\"},"
                + "{\"bundle_name\":\"cart\",\"origin_url\":\"https://h5.example/shop/cart\"}]";
        manager.setInputStream(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        // Each URL maps to the entry that names it exactly, so the deeper "cart" entry does not
        // swallow its parent "shop" URL, nor does the parent hide the child.
        assertEquals("cart", manager.getBundle("https://h5.example/shop/cart").bundleName);
        assertEquals("shop", manager.getBundle("https://h5.example/shop").bundleName);
    }

    @Test
    public void relativeUrlHasNoBundle() {
        BundleManager manager = BundleManager.getInstance(RuntimeEnvironment.getApplication());
        String json = "[{\"bundle_name\":\"page\",\"origin_url\":\"https://h5.example/offline/page\"}]";
        manager.setInputStream(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        // A URL with no scheme or host finds nothing, even though it is the tail of a listed URL.
        assertNull(manager.getBundle("offline/page"));
    }

    /** A stream-mode bundle streams whatever its download state; a downloading download-mode one doesn't. */
    @Test
    public void streamingFollowsTheDownloadMode() throws Exception {
        BundleInfo stream = BundleInfo.fromJson(new JSONObject("{\"bundle_name\":\"s\",\"download_mode\":2}"));
        BundleInfo download = BundleInfo.fromJson(new JSONObject("{\"bundle_name\":\"d\",\"download_mode\":1}"));
        // Only the download-mode bundle is given state 2; the stream-mode one keeps its state from
        // the JSON.
        download.setState(2);
        assertTrue(stream.isStreamingOnly());
        assertFalse(download.isStreamingOnly());
    }
}
