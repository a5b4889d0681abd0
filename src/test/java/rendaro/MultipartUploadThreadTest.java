/*
 * Runs MultipartUploadThread synchronously against a MockWebServer to check both outcomes of an
 * upload; setUp writes a small temp file and starts the server, and tearDown removes both. On a
 * 200 the request must be a POST whose body holds one form-data part with the file's name, type
 * and bytes between boundaries, the callback gets the response body, and TransState records
 * success and the byte count. On a 500 the state records failure with the status code, and the
 * callback is not called.
 */
package rendaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.anbase.downup.trans.TransState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** An UploadRequest is sent as multipart/form-data by MultipartUploadThread to a server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class MultipartUploadThreadTest {
    private MockWebServer server;
    private File file;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The file holds the 12 UTF-8 bytes of "hello upload", and its length is later checked
        // against bytesDone.
        file = File.createTempFile("upload", ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("hello upload".getBytes(StandardCharsets.UTF_8));
        }
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        file.delete();
    }

    @Test
    public void uploadsFileAsMultipartAndHandsBackTheResponse() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"errno\":0}"));
        Context context = RuntimeEnvironment.getApplication();
        // The URL points at the local server, so no outside network is used.
        UploadRequest request = new UploadRequest(context, server.url("/upload").toString());
        // The arguments are file name, content type, form field name and path, as the expected
        // Content-Disposition and Content-Type lines show.
        request.addFile("note.txt", "text/plain", "file", file.getAbsolutePath());
        final String[] result = new String[1];
        // A one-element array lets the lambda store the result that the test reads afterwards.
        request.setCallback(r -> result[0] = r);
        TransState state = new TransState();

        // run() is called directly rather than start(), so the upload finishes on the test thread
        // before the assertions.
        new MultipartUploadThread(context, state, request).run();

        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        String contentType = recorded.getHeader("Content-Type");
        // The boundary in the header must match the one the request exposes, because it delimits
        // the body parts.
        assertEquals("multipart/form-data; boundary=" + request.boundary, contentType);
        String body = recorded.getBody().readUtf8();
        // Every header line ends in CRLF, a blank line separates the headers from the file bytes,
        // and the closing boundary has a trailing "--".
        assertTrue(body.contains("--" + request.boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"note.txt\"\r\n"
                + "Content-Type: text/plain\r\n\r\nhello upload\r\n--" + request.boundary + "--\r\n"));
        assertEquals("{\"errno\":0}", result[0]);
        assertEquals(TransState.SUCCESS, state.status);
        // bytesDone counts only the file's bytes, not the multipart framing.
        assertEquals(file.length(), state.bytesDone);
    }

    @Test
    public void serverErrorFailsWithoutCallback() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("boom"));
        Context context = RuntimeEnvironment.getApplication();
        UploadRequest request = new UploadRequest(context, server.url("/upload").toString());
        request.addFile("note.txt", "text/plain", "file", file.getAbsolutePath());
        final String[] result = new String[1];
        request.setCallback(r -> result[0] = r);
        TransState state = new TransState();

        new MultipartUploadThread(context, state, request).run();

        // Exactly one request is made, so a 500 is not retried.
        assertEquals(1, server.getRequestCount());
        assertEquals(TransState.FAILED, state.status);
        assertEquals(500, state.errorCode);
        // The callback is not called on failure, which leaves result[0] null.
        assertNull(result[0]);
    }
}
