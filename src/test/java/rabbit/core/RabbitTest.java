/*
 * Checks Rabbit.prepareClient against a local MockWebServer. The returned client gets a
 * WrapInterceptor first and shares the dispatcher of Rabbit's own client. A call redirected once
 * is traced per attempt into the CallContext captured by the application interceptor. Preparing a
 * client that is already prepared throws IllegalArgumentException.
 */
package rabbit.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemClock;

import com.didiglobal.rabbit.interceptor.WrapInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.dalnevia.CallContext;
import app.dalnevia.RequestMetrics;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A client prepared by the started Rabbit traces each attempt of a call; a prepared client is not prepared twice. */
@RunWith(RobolectricTestRunner.class)
public class RabbitTest {
    /**
     * A server is started before each test and shut down after it.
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
    public void tracesAttemptsOfACall() throws Exception {
        final AtomicReference<CallContext> seen = new AtomicReference<>();
        OkHttpClient own = new OkHttpClient.Builder().addInterceptor(chain -> {
            // The application interceptor sees the whole call, so the context it captures holds
            // the metrics of both attempts.
            seen.set(CallContext.get(chain.call()));
            return chain.proceed(chain.request());
        }).addNetworkInterceptor(chain -> {
            SystemClock.sleep(1); // the paused clock moves on between the two attempts
            return chain.proceed(chain.request());
        }).build();
        OkHttpClient client = Rabbit.INSTANCE.prepareClient(own);
        // Rabbit's WrapInterceptor is placed ahead of the client's own interceptors.
        assertTrue(client.interceptors().get(0) instanceof WrapInterceptor);
        assertSame(Rabbit.INSTANCE.getHttpClient().dispatcher(), client.dispatcher());

        // The 302 closes its connection, so the redirected attempt has to open a new one; this is
        // why sameConnection is expected to be false below.
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "/next")
                .setHeader("Connection", "close"));
        server.enqueue(new MockResponse().setBody("done"));
        try (Response response = client.newCall(new Request.Builder().url(server.url("/first")).build()).execute()) {
            assertEquals("done", response.body().string());
        }

        CallContext context = seen.get();
        // The first, redirected attempt goes into metricsList, while metrics holds the final 200
        // attempt, whose parent links back to the first.
        assertEquals(1, context.metricsList.size());
        RequestMetrics first = context.metricsList.get(0);
        assertEquals(302, first.getResponseCode());
        assertSame(first, context.metrics.getParent());
        assertEquals(200, context.metrics.getResponseCode());
        assertTrue(context.metrics.getRoute().inetAddress != null);
        assertFalse(context.metrics.getRoute().sameConnection);

        // A client that already carries Rabbit's interceptor is rejected.
        try {
            Rabbit.INSTANCE.prepareClient(client);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
