/*
 * Runs a downloader from DownloaderFactoryImpl against a loopback HTTP server and waits for its
 * listener. In each download test, whichever callback fires counts down a latch. Meanwhile the
 * main looper is idled in 20 ms steps for up to 20 seconds, so work queued there can run. The last
 * test checks the size label on its own.
 */
package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import download2.DownloadListener;
import download2.DownloadRequest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** A downloader from the factory fetches the APK, reports the file and caches it under its URL; size labels. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderFactoryImplTest {

    @Test
    public void downloadsApkAndCachesItByUrl() throws Exception {
        byte[] body = "apk-bytes-0123456789".getBytes(StandardCharsets.UTF_8);
        // Hex MD5 of the body, zero-padded to 32 digits, passed with the request so the downloaded
        // bytes can be checked against it.
        String md5 = String.format("%032x",
                new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
        MockWebServer server = new MockWebServer();
        // Five identical replies are queued so the test does not depend on how many requests the
        // downloader makes for one file.
        for (int i = 0; i < 5; i++) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        }
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        // Makes sure the data directory exists before the downloader starts.
        android.os.Environment.getDataDirectory().mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        Downloader downloader = new DownloaderFactoryImpl(context).create();
        String url = server.url("/driver.apk").toString();
        CountDownLatch done = new CountDownLatch(1);
        // One-element arrays let the anonymous listener write its results back to the test.
        File[] result = new File[1];
        String[] error = new String[1];
        try {
            downloader.init();
            downloader.execute(new DownloadRequest.Builder().setUrl(url).setMd5(md5)
                    .setListener(new DownloadListener() {
                        public void onCancel() { error[0] = "cancel"; done.countDown(); }
                        public void onError(Throwable t, int code) { error[0] = t + " " + code; done.countDown(); }
                        public void onProgress(int progress) { }
                        public void onFinish(File file) { result[0] = file; done.countDown(); }
                    }).build());
            long end = System.currentTimeMillis() + 20000;
            // Stops on the latch or after 20 seconds, whichever comes first.
            while (!done.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(null, error[0]);
            assertTrue(java.util.Arrays.equals(body, Files.readAllBytes(result[0].toPath())));
            // The finished file is also expected back from getCachedFile under the same URL.
            assertEquals(result[0], downloader.getCachedFile(url));
        } finally {
            // Release and shutdown run even when an assert fails, so the downloader and the port
            // are freed.
            downloader.release();
            server.shutdown();
        }
    }

    @Test
    public void partCutShortIsAnErrorNotAFinishedFile() throws Exception {
        MockWebServer server = new MockWebServer();
        // The first reply holds the full 20-byte body and the second only its first 10 bytes. With
        // no MD5 set, the test expects error code 3 instead of a finished file.
        server.enqueue(new MockResponse().setBody("apk-bytes-0123456789"));
        server.enqueue(new MockResponse().setBody("apk-bytes-"));
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        android.os.Environment.getDataDirectory().mkdirs();
        Downloader downloader = new DownloaderFactoryImpl(RuntimeEnvironment.getApplication()).create();
        CountDownLatch done = new CountDownLatch(1);
        String[] result = new String[1];
        try {
            downloader.init();
            downloader.execute(new DownloadRequest.Builder().setUrl(server.url("/cut.apk").toString())
                    .setListener(new DownloadListener() {
                        public void onCancel() { result[0] = "cancel"; done.countDown(); }
                        public void onError(Throwable t, int code) { result[0] = "error " + code; done.countDown(); }
                        public void onProgress(int progress) { }
                        public void onFinish(File file) { result[0] = "finish " + file.length(); done.countDown(); }
                    }).build());
            long end = System.currentTimeMillis() + 20000;
            while (!done.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("error 3", result[0]);
        } finally {
            downloader.release();
            server.shutdown();
        }
    }

    @Test
    public void sizeLabelKeepsTheLeadingZeroOfTheDecimals() {
        // 1075 KiB is 1075/1024 = 1.0498 MB in 1024-based units. The expected 1.04, not 1.05,
        // shows the second decimal is cut rather than rounded, and the 0 after the point is kept.
        assertEquals("1.04MB", DownloadUtils.formatSize(1075 * 1024L));
    }
}
