/*
 * Checks that the walk and trace RPC clients POST the given bytes with gzip and encoding-version
 * headers. On success they return the response body; on a failed status they return null and pass
 * the code to the error callback.
 */
package app.walk.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import sctx.SctxRpcClient;
import sctx.SctxTraceUtils;

/** The clients the application starts post gzipped bytes with their headers; a failed status reaches the error callback. */
@RunWith(RobolectricTestRunner.class)
public class WalkRpcClientTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh server, started and
     * shut down around it.
     */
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
    public void postsGzipAndReportsFailedStatus() throws Exception {
        assertTrue(WalkRpcClient.isAvailable());
        assertTrue(SctxRpcClient.isReady());
        byte[] payload = SctxTraceUtils.gzip("route".getBytes(StandardCharsets.UTF_8));
        // Responses are served in enqueue order: the first call gets the body, the second gets the
        // 503, and the third goes to the other client.
        server.enqueue(new MockResponse().setBody("answer"));
        server.enqueue(new MockResponse().setResponseCode(503).setBody("busy"));
        server.enqueue(new MockResponse().setBody("traffic"));
        String url = server.url("/navi/v1/traffic/").toString();

        assertArrayEquals("answer".getBytes(StandardCharsets.UTF_8), WalkRpcClient.postGzip(url, payload, null));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("gzip", request.getHeader("Content-Encoding"));
        assertEquals("1.0", request.getHeader("Encode-Version"));
        assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // The recorded body equals the input bytes, so the client sends them as given and the
        // caller does the gzipping.
        assertArrayEquals(payload, request.getBody().readByteArray());

        final int[] errno = {0};
        // A 503 returns null and hands the status code to the callback.
        assertNull(WalkRpcClient.postGzip(url, payload, (code, message) -> errno[0] = code));
        assertEquals(503, errno[0]);
        // Drains the failed request so the next takeRequest returns the third one.
        server.takeRequest();

        assertArrayEquals("traffic".getBytes(StandardCharsets.UTF_8), SctxRpcClient.post(url, payload));
        assertEquals("gzip", server.takeRequest().getHeader("Content-Encoding"));
    }
}
