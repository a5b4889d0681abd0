/*
 * Checks the uncaught-exception handler that LogInitHelper.initLog installs. Beforehand, a
 * recording handler is made the default, so initLog has a previous handler to pass crashes on to.
 * A MockWebServer URL is also stored in host_settings under log_upload_url. Invoking the new
 * default handler must log a "crash" line that starts with "package: com." and names the
 * exception. It must also upload a request to /log carrying the message URL-encoded, and hand the
 * same Throwable to the recording handler. The original default is restored in finally.
 */
package com.peltelin.driver.app.third.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** After the log SDK is set up, a crash is logged and uploaded with the app and device description before the previous handler runs. */
@RunWith(RobolectricTestRunner.class)
public class LogInitHelperTest {

    @Test
    public void aCrashIsLoggedAndUploadedThenHandedOn() throws Exception {
        // The default handler is process-wide, so it is saved here and put back at the end.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        // A one-element array lets the lambda store the Throwable it receives.
        Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn[0] = throwable);
        try (MockWebServer server = new MockWebServer()) {
            // One empty response is queued to answer the upload.
            server.enqueue(new MockResponse());
            RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                    .putString("log_upload_url", server.url("/log").toString()).commit();
            LogInitHelper.initLog(RuntimeEnvironment.getApplication());
            IllegalStateException crash = new IllegalStateException("boom");
            // Re-reading the default returns the handler initLog installed. Calling it directly on
            // the current thread simulates a crash without ending any thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertSame(crash, handedOn[0]);
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("crash");
            // The newest entry under the "crash" tag is the one this crash produced.
            String line = logs.get(logs.size() - 1).msg;
            assertTrue(line, line.startsWith("package: com.") && line.contains("IllegalStateException: boom"));
            RecordedRequest upload = server.takeRequest();
            assertEquals("/log", upload.getPath());
            // "IllegalStateException: boom" URL-encoded turns ':' into %3A and the space into %20.
            assertTrue(upload.getBody().readUtf8().contains("IllegalStateException%3A%20boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
