/*
 * Calls NetHelper's static GET and POST against a MockWebServer that has three answers queued in
 * order: a body for the GET, a body for the POST, then a 503. The recorded POST is checked for its
 * method and its two-byte body. The third call must throw rather than return a body.
 */
package app.navi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** GET and POST return the response body; a failed request throws. */
@RunWith(RobolectricTestRunner.class)
public class NetHelperTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void getAndPostReturnTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("tile"));
        server.enqueue(new MockResponse().setBody("route"));
        server.enqueue(new MockResponse().setResponseCode(503));

        assertEquals("tile", new String(NetHelper.httpGet(server.url("/tile").toString()), StandardCharsets.UTF_8));
        // Two bytes are posted, and the server records their count as the body size.
        assertEquals("route", new String(NetHelper.httpPost(server.url("/route").toString(), new byte[]{1, 2}), StandardCharsets.UTF_8));
        // Takes the recorded GET first, so the next take returns the POST.
        server.takeRequest();
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals(2, post.getBodySize());
        // The 503 must make httpGet throw; reaching fail() means the error status came back as a
        // body.
        try {
            NetHelper.httpGet(server.url("/down").toString());
            fail();
        } catch (Exception expected) {
        }
    }
}
