/*
 * Runs ZipDownloader against a MockWebServer with two queued answers: first an in-memory zip with
 * one entry, then a 404. The callback records each event name in a list and releases the latch on
 * the final events, which are failed, error and unzipped. The test therefore waits for each
 * download to end before comparing the whole event sequence. The first download must report
 * downloaded then unzipped and leave the entry's text on disk; the second must report only failed.
 */
package app.navi.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** A zip is fetched, saved and unpacked into the target folder; a failed fetch reports only the failure. */
@RunWith(RobolectricTestRunner.class)
public class ZipDownloaderTest {
    /**
     * The temporary folder is fresh for each test and deleted afterwards. It serves as the save
     * directory, and its unzipped child serves as the unpack target.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();
    /**
     * The callbacks add to this list and the test thread reads it, so it is a thread-safe list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * onDownloadSucceeded does not count down, because unzipping follows it. Counting down there
     * would let the test compare events before unzipped is added.
     */
    private ZipDownloader.ZipCallback callback(CountDownLatch done) {
        return new ZipDownloader.ZipCallback() {
            @Override public void onDownloadFailed() { events.add("failed"); done.countDown(); }
            @Override public void onError(Exception e) { events.add("error"); done.countDown(); }
            @Override public void onDownloadSucceeded() { events.add("downloaded"); }
            @Override public void onUnzipped(String unZipPath) { events.add("unzipped"); done.countDown(); }
        };
    }

    @Test
    public void downloadsAndUnzipsOrReportsTheFailure() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the ZipOutputStream in try-with-resources finishes the archive, so toByteArray
        // afterwards holds a complete zip.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("light/red.txt"));
            out.write("stop".getBytes(StandardCharsets.UTF_8));
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(zip.toByteArray())));
        // The server answers in queue order, so the second download gets the 404.
        server.enqueue(new MockResponse().setResponseCode(404));
        File unzipDir = new File(folder.getRoot(), "unzipped");

        CountDownLatch done = new CountDownLatch(1);
        new ZipDownloader().download(server.url("/res/light.zip").toString(), folder.getRoot().getPath(), unzipDir.getPath(), callback(done));
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("[downloaded, unzipped]", events.toString());
        assertEquals("stop", new String(Files.readAllBytes(new File(unzipDir, "light/red.txt").toPath()), StandardCharsets.UTF_8));

        // Clears the events so the second download's sequence is compared on its own.
        events.clear();
        CountDownLatch failed = new CountDownLatch(1);
        new ZipDownloader().download(server.url("/res/missing.zip").toString(), folder.getRoot().getPath(), unzipDir.getPath(), callback(failed));
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        assertEquals("[failed]", events.toString());
    }
}
