/*
 * Checks HttpPoster.postFile against a local MockWebServer. The first call posts a small UTF-8
 * file with a custom header and gets the 200 body back. The second call to the same URL meets a
 * 500 and yields an empty string. The server hands out queued responses in enqueue order, so the
 * order of the two calls matters.
 */
package app.net2;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A file's bytes are posted with the given headers; the answer text comes back only on 200. */
@RunWith(RobolectricTestRunner.class)
public class HttpPosterTest {
    /**
     * The rule makes a fresh temporary directory for each test and deletes it afterwards, so the
     * posted file does not outlive the test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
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
    public void postsTheFileAndReturnsTheAnswerOnlyOn200() throws Exception {
        File file = folder.newFile("trace.log");
        Files.write(file.toPath(), "line one\nline two".getBytes(StandardCharsets.UTF_8));
        // Responses are served in this order: the first postFile call gets 200 and the second gets
        // 500.
        server.enqueue(new MockResponse().setBody("ok\ndone"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("failed"));
        String url = server.url("/upload").toString();

        // The expected text ends in a newline the body lacks, so the answer carries a newline
        // after each line of the body: "ok\ndone" comes back as "ok\ndone\n".
        assertEquals("ok\ndone\n", HttpPoster.postFile(url, file, Collections.singletonMap("X-Trace", "7")));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("7", request.getHeader("X-Trace"));
        assertEquals("line one\nline two", request.getBody().readUtf8());

        // A null header map is accepted, and the 500 reply gives the empty string rather than its
        // body "failed".
        assertEquals("", HttpPoster.postFile(url, file, null));
    }
}
