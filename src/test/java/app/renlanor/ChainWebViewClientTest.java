package app.renlanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ra.FusionWebView2;

/** A web-view event passes along the chain until a client claims it. */
@RunWith(RobolectricTestRunner.class)
public class ChainWebViewClientTest {
    @Test
    public void eventsPassAlongTheChainUntilClaimed() {
        List<String> seen = new ArrayList<>();
        ChainWebViewClient first = new ChainWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(FusionWebView2 view, String url) {
                seen.add("first " + url);
                // super hands the event to the next client in the chain and returns its answer.
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        ChainWebViewClient second = new ChainWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(FusionWebView2 view, String url) {
                seen.add("second " + url);
                return url.startsWith("app://");
            }
        };
        first.chain(second);

        assertTrue(first.shouldOverrideUrlLoading(null, "app://home"));
        assertFalse(first.shouldOverrideUrlLoading(null, "https://example.test"));
        // Each URL is logged once in each client, in the order first, second, first, second.
        assertEquals(4, seen.size());
        assertEquals("second https://example.test", seen.get(3));
    }
}
