/*
 * Runs a mock web server on the loopback address for each test. One test lets a preload task fetch
 * a page, waits for it to finish, and expects the taken result to carry status 200 and the body,
 * after which the task reports nothing preloaded. The other queues three responses that are served
 * in order: a body saved to a file, a 404 that makes the download fail, and a response whose ETag
 * matches an if-none-match header. A malformed URL gives the bad-URL code.
 */
package app.bravebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A preload task fetches its page in the background and hands the body over once; the preload fetcher saves a body to a file, fails on an error status or a bad URL, and tells an unchanged page by its ETag. */
@RunWith(RobolectricTestRunner.class)
public class BraveBexTaskTest {
    private final MockWebServer server = new MockWebServer();

    @org.junit.Before
    public void start() throws Exception {
        // Port 0 makes the server pick a free port; tests take their URLs from server.url().
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void preloadsPageOnce() throws Exception {
        server.enqueue(new MockResponse().setBody("<html>hi</html>"));
        BraveBexTask task = new BraveBexTask(RuntimeEnvironment.getApplication(), server.url("/page").toString());
        // Waits at most about 10 seconds, 10 ms at a time, for the background fetch to finish.
        for (int i = 0; i < 1000 && !task.isDone(); i++) {
            Thread.sleep(10);
        }
        assertTrue(task.isPreloaded());
        vb.PreloadResponse response = task.takeResult();
        assertEquals(200, response.status);
        assertEquals("<html>hi</html>", response.body);
        // Taking the result is expected to consume it, so the task no longer reports a preload.
        assertFalse(task.isPreloaded());
    }

    @Test
    public void downloadsAndChecksModification() throws Exception {
        server.enqueue(new MockResponse().setBody("abc"));
        // The mock server answers in queue order whatever the path, so the fetch of /missing gets
        // this 404.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setHeader("ETag", "e1").setBody("x"));
        File file = File.createTempFile("fetch", ".bin");
        assertTrue(new HttpFetcher(server.url("/f").toString()).downloadToFile(file));
        // The body abc is three bytes long.
        assertEquals(3, file.length());
        assertFalse(new HttpFetcher(server.url("/missing").toString()).downloadToFile(file));
        HttpFetcher fetcher = new HttpFetcher(server.url("/e").toString());
        assertEquals(HttpFetcher.SUCCESS, fetcher.connect(false));
        // The header key is lower-case, and the stored ETag e1 is expected to mark the page as
        // unchanged.
        assertTrue(fetcher.isNotModified(java.util.Collections.singletonMap("if-none-match", "e1")));
        assertEquals(HttpFetcher.ERROR_BAD_URL, new HttpFetcher("nota url").connect(false));
    }
}
