/*
 * Tests UrlParamInjector with two kinds of request. For an OkHttp request, form-encoded body
 * parameters are added to the URL query and existing query parameters are kept, while a request
 * without a body is returned unchanged. For the RPC request type, body parameters also reach the
 * URL, the method stays POST and the body can still be read in full afterwards.
 */
package params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.eertheetrunhteddhroryfmltyeoz_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** UrlParamInjector copies the body's parameters into the request URL's query. */
@RunWith(RobolectricTestRunner.class)
public class UrlParamInjectorTest {
    @Test
    public void formBodyParamsGoToTheQuery() throws Exception {
        // The URL already carries keep=1, and the form body adds city and name, with name encoded
        // as "a+b".
        Request request = new Request.Builder()
                .url("https://api.example.test/path?keep=1")
                .post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), "city=12&name=a+b"))
                .build();

        Request injected = new UrlParamInjector().injectRequest(request);

        HttpUrl url = injected.url();
        // The existing query parameter survives the injection.
        assertEquals("1", url.queryParameter("keep"));
        assertEquals("12", url.queryParameter("city"));
        // Form encoding is decoded, so "a+b" becomes "a b" in the query.
        assertEquals("a b", url.queryParameter("name"));
    }

    @Test
    public void requestWithoutBodyIsLeftAsItIs() throws Exception {
        Request request = new Request.Builder().url("https://api.example.test/path").build();

        // A request with no body comes back as the same instance, not a copy.
        assertSame(request, new UrlParamInjector().injectRequest(request));
    }

    @Test
    public void rpcBodyParamsGoToTheQueryAndTheBodyStaysReadable() throws Exception {
        // One stream, as a body sent over the network: it can be read once.
        ByteArrayInputStream body = new ByteArrayInputStream("city=12&name=a+b".getBytes(StandardCharsets.UTF_8));
        // The body supplier returns the same one-shot stream on every call.
        eertheetrunhteddhroryfmltyeoz_2 rpc = new eertheetrunhteddhroryfmltyeoz_2.eertheetrunhteddhroryfyzeltqiq_2()
                .eertheetrunhteddhroryfxdnrein("https://api.example.test/path")
                .alratro(HttpMethod.POST, () -> body).build();

        eertheetrunhteddhroryfmltyeoz_2 injected = new UrlParamInjector().injectResponse(rpc);

        // getUrl gives a string, which is parsed so the query parameters can be read.
        HttpUrl url = HttpUrl.get(injected.getUrl());
        assertEquals("12", url.queryParameter("city"));
        assertEquals("a b", url.queryParameter("name"));
        assertEquals(HttpMethod.POST, injected.getMethod());
        // The supplier only ever returns the stream that was already consumed to read the
        // parameters. Reading the full text here therefore means the injected request carries the
        // body bytes captured during parsing.
        assertEquals("city=12&name=a+b", BaseParamInjector.readStream(injected.eertheetrunhteddhroryfyzeltqiq().getContent()));
    }
}
