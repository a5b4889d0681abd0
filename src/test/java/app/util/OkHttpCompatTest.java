/*
 * Checks that OkHttpCompat builds an interceptor chain that runs the given interceptors in list
 * order, and that it reports the okhttp version found on the classpath.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** A request runs through an interceptor chain built for the okhttp release on the classpath. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpCompatTest {
    @Test
    public void chainRunsInterceptorsInOrder() throws Throwable {
        OkHttpClient client = new OkHttpClient();
        // Port 1 on loopback is never contacted, because the last interceptor builds its own
        // response and does not call proceed.
        Request request = new Request.Builder().url("http://127.0.0.1:1/path").build();
        // Adds a header that the next interceptor reads back into the body, which shows the chain
        // passed the rewritten request on.
        Interceptor tagging = chain -> chain.proceed(chain.request().newBuilder().header("X-Step", "first").build());
        Interceptor answering = chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("text/plain"), chain.request().header("X-Step"))).build();

        Interceptor.Chain chain = OkHttpCompat.createChain(client.newCall(request), Arrays.asList(tagging, answering), request, client);
        Response response = chain.proceed(request);

        assertEquals("first", response.body().string());
        // The expected version is pinned to 3.14.9, so this line must change along with the okhttp
        // dependency.
        assertEquals("3.14.9", OkHttpCompat.resolveUserAgentVersion());
        assertFalse(OkHttpCompat.isLegacyVersion());
    }
}
