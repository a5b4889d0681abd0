/*
 * Drives HttpSender.fetchRecords against a MockWebServer whose URL is written into the
 * host_settings preferences before each test, so the lookup goes to the local server. The callback
 * may arrive on another thread, so each test waits on a CountDownLatch before checking the
 * recorded request. The first test checks the request form and that records with an empty host or
 * a zero ttl are left out. The second test checks that a non-zero status and an HTTP 500 each end
 * in exactly one empty answer.
 */
package app.net3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didiglobal.lolly.data.DnsRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Hosts are looked up at the HTTP-DNS server of the host setting; only usable records come back, in one callback. */
@RunWith(RobolectricTestRunner.class)
public class HttpSenderTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
        // commit() writes synchronously, so the setting is in place before any test calls
        // fetchRecords.
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("host_http_dns", server.url("/d").toString()).commit();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void fetchesAndFiltersRecords() throws Exception {
        // Of three records, only the first has a non-empty host and a positive ttl, and it alone
        // is expected back.
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"records\":[{\"host\":\"a.example\",\"ttl\":60},"
                + "{\"host\":\"\",\"ttl\":60},{\"host\":\"b.example\",\"ttl\":0}]}"));
        // The callback may run off the test thread, so its result is handed over through an
        // AtomicReference and published by the latch.
        final AtomicReference<List<? extends DnsRecord>> result = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        // LinkedHashSet keeps insertion order, which fixes the order of the hosts in the posted
        // body.
        HttpSender.fetchRecords(new LinkedHashSet<>(Arrays.asList("a.example", "b.example")), records -> {
            result.set(records);
            done.countDown();
            // The callback is a Kotlin function type, so the lambda must return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        // Waits up to 30 seconds; false means the callback never fired.
        assertTrue(done.await(30, TimeUnit.SECONDS));

        RecordedRequest request = server.takeRequest();
        // v=1.0.0 and ipv6=1 are added to the configured path /d.
        assertEquals("/d?v=1.0.0&ipv6=1", request.getPath());
        // Hosts are joined by one space, which is URL-encoded as %20 in the form body.
        assertEquals("hosts=a.example%20b.example", request.getBody().readUtf8());
        assertEquals(1, result.get().size());
        assertEquals("a.example", result.get().get(0).eertheetrunhteddhroryfyzeltqiq());
        assertFalse(result.get().get(0).eertheetrunhteddhroryfuothfxd() == null);
    }

    @Test
    public void failedLookupsAnswerEmptyOnce() throws Exception {
        // Status 1 still yields an empty answer even though its record is usable.
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"records\":[{\"host\":\"a.example\",\"ttl\":60}]}"));
        // The second round of the loop gets this 500.
        server.enqueue(new MockResponse().setResponseCode(500));
        for (int i = 0; i < 2; i++) {
            // Every callback is collected in a thread-safe list, so the size check shows whether
            // it fired once or more by the time the request is taken.
            final List<List<? extends DnsRecord>> answers = new java.util.concurrent.CopyOnWriteArrayList<>();
            final CountDownLatch done = new CountDownLatch(1);
            HttpSender.fetchRecords(java.util.Collections.singleton("a.example"), records -> {
                answers.add(records);
                done.countDown();
                return kotlin.Unit.INSTANCE;
            });
            assertTrue(done.await(30, TimeUnit.SECONDS));
            // Draining the request keeps the next round's takeRequest from seeing this round's
            // request.
            server.takeRequest();
            assertEquals(1, answers.size());
            assertTrue(answers.get(0).isEmpty());
        }
    }
}
