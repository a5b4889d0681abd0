/*
 * Tests the traffic-light resource manager, which has separate V1 and V2 singletons, against a
 * local mock HTTP server. One test serves a zip built in memory and follows it from download to an
 * unpacked file. The other holds up the shared task executor so two download requests queue, then
 * checks the paths the server receives. Both singletons are cleared after each test.
 */
package traffic.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import executor.TaskExecutor;

/** The traffic-light resource zip is fetched, unpacked into the res folder and marked cached; V1 and V2 keep apart. */
@RunWith(RobolectricTestRunner.class)
public class TrafficLightResManagerTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        // Nulling the static instances makes the next test's getInstance and getInstanceV2 build
        // fresh managers instead of reusing one that holds this test's URL and context.
        TrafficLightResManager.instance = null;
        TrafficLightResManager.instanceV2 = null;
    }

    @Test
    public void downloadsUnzipsAndMarksTheResourceCached() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // The zip holds a single entry, green.png, containing the two bytes "go", which are read
        // back after unpacking.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("green.png"));
            out.write("go".getBytes(StandardCharsets.UTF_8));
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(zip.toByteArray())));
        Context context = RuntimeEnvironment.getApplication();
        TrafficLightResManager manager = TrafficLightResManager.getInstanceV2();
        assertNotSame(manager, TrafficLightResManager.getInstance());
        TrafficLightResValue value = new TrafficLightResValue();
        value.version = 7;
        manager.init(context, value);
        // The URL is set after init so that the download goes to the mock server.
        manager.resUrl = server.url("/light/7.zip").toString();

        assertFalse(manager.isResCached(7));
        assertTrue(manager.downloadRes(7));
        assertTrue(manager.isResCached(7));
        String resPath = manager.getResPath();
        assertEquals(context.getFilesDir().getAbsolutePath() + TrafficLightResManager.NEW_RES_DIR, resPath);
        assertEquals("go", new String(Files.readAllBytes(new File(resPath, "green.png").toPath()), StandardCharsets.UTF_8));
        // For this V2 manager, the cached state is not stored under the "7_res" key of that
        // preferences file.
        assertFalse(context.getSharedPreferences("didi-map-trafficlight", Context.MODE_PRIVATE).contains("7_res"));
    }

    @Test
    public void eachQueuedRequestFetchesItsOwnUrl() throws Exception {
        // Both responses are 404s; only the requested paths are checked, not whether the downloads
        // succeed.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(404));
        TrafficLightResManager manager = TrafficLightResManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), null);
        CountDownLatch gate = new CountDownLatch(1);
        // While this task holds the executor, both requests below are queued before either runs. A
        // request that read one shared URL only when it ran would then fetch /light/8.zip twice.
        TaskExecutor.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException ignored) {
            }
        });
        manager.requestDownload(7, server.url("/light/7.zip").toString());
        manager.requestDownload(8, server.url("/light/8.zip").toString());
        gate.countDown();
        assertEquals("/light/7.zip", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("/light/8.zip", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        CountDownLatch done = new CountDownLatch(1);
        // This task is queued after the downloads, and waiting for it lets them finish before
        // stop() shuts the server down.
        TaskExecutor.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
