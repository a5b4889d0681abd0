/*
 * Drives the resource interceptor with hand-built requests against a local server whose host is
 * registered as a cache host. The first GET of a script is fetched from the server. The second is
 * answered from the cache without a new request and counted as a hit. A POST or an HTML page is
 * not intercepted. Preloading is switched on for the test, and its state is cleared and switched
 * off afterwards because that state is static and would carry into other tests.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.didi.onehybrid.business.preload.PreloadTask2;
import com.didi.onehybrid.devmode.FusionRuntimeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import db.HybridResponse;
import hybrid.WebResourceRequest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import settings.FusionSettingSupervisor;
import ua.ResourceSource;

/** A cacheable script is fetched once over the network, then served from the cache and counted as a hit; other requests pass. */
@RunWith(RobolectricTestRunner.class)
public class ResourceInterceptItemTest {
    /**
     * There is no explicit start; the first call for the host name or a url starts the server.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
        PreloadTask2.INSTANCE.clear();
        PreloadTask2.setEnabled(false);
    }

    @Test
    public void fetchesThenServesFromCache() throws Exception {
        // Only one response is queued, so a second network fetch would break the request count
        // check below.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/javascript").setBody("var a=1;"));
        FusionSettingSupervisor supervisor = new FusionSettingSupervisor();
        // Registering the server's host makes its resources eligible for caching.
        supervisor.addCacheHost(server.getHostName());
        FusionRuntimeInfo info = new FusionRuntimeInfo();
        // The page url is set on the runtime info, which also keeps the cache hit count.
        info.getRenderInfo().setUrl(server.url("/index.html").toString());
        PreloadTask2.setEnabled(true);
        ResourceInterceptItem item = new ResourceInterceptItem(supervisor, info);
        String url = server.url("/app.js").toString();

        HybridResponse first = (HybridResponse) item.shouldInterceptRequest(null, request(url, "GET"));
        // Mode 2 marks a response fetched over the network and mode 3 one served from the cache,
        // as the two calls here show.
        assertEquals(2, first.mode());
        assertEquals("application/javascript", first.getMimeType());
        HybridResponse second = (HybridResponse) item.shouldInterceptRequest(null, request(url, "GET"));
        assertEquals(3, second.mode());
        assertEquals("var a=1;", new String(second.bodyBytes()));
        assertEquals(1, info.getHitCount().get());
        assertEquals(1, server.getRequestCount());
        // With preloading on, the interceptions leave one queued stat entry.
        assertEquals(1, PreloadTask2.INSTANCE.statQueues().size());

        assertNull(item.shouldInterceptRequest(null, request(url, "POST")));
        // HTML pages pass through even when they come from the cache host.
        assertNull(item.shouldInterceptRequest(null, request(server.url("/page.html").toString(), "GET")));
    }

    static WebResourceRequest request(String url, String method) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public String getMethod() { return method; }
            @Override public Map<String, String> getHeaders() { return Collections.emptyMap(); }
            @Override public Map<String, String> getTrailers() { return null; }
            @Override public String getReferrer() { return null; }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public ResourceSource getResourceSource() { return null; }
            @Override public Object getTag() { return null; }
        };
    }
}
