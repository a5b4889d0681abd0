package params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** CORE-24: UrlParamInjector copies the body's parameters into the request URL's query. */
@RunWith(RobolectricTestRunner.class)
public class UrlParamInjectorTest {
    @Test
    public void formBodyParamsGoToTheQuery() throws Exception {
        Request request = new Request.Builder()
                .url("https://api.example.test/path?keep=1")
                .post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), "city=12&name=a+b"))
                .build();

        Request injected = new UrlParamInjector().injectRequest(request);

        HttpUrl url = injected.url();
        assertEquals("1", url.queryParameter("keep"));
        assertEquals("12", url.queryParameter("city"));
        assertEquals("a b", url.queryParameter("name"));
    }

    @Test
    public void requestWithoutBodyIsLeftAsItIs() throws Exception {
        Request request = new Request.Builder().url("https://api.example.test/path").build();

        assertSame(request, new UrlParamInjector().injectRequest(request));
    }
}
