package feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import download.DownloadUtils;

/** Feedback pages are accepted by host suffix on the domain list; sizes print with their unit, megabytes with two decimals. */
@RunWith(RobolectricTestRunner.class)
public class WebUtilTest {
    @Test
    public void checksHostsAndFormatsSizes() {
        assertTrue(WebUtil.isWhitelisted("https://m.food.example/help"));
        // The host must end with a listed domain, and merely containing it is not enough.
        assertFalse(WebUtil.isWhitelisted("https://food.example.evil.test/"));
        // Megabytes get two decimals, while 2048 bytes print as a whole "2KB".
        assertEquals("1.50MB", DownloadUtils.formatSize(1536L * 1024));
        assertEquals("2KB", DownloadUtils.formatSize(2048));
    }
}
