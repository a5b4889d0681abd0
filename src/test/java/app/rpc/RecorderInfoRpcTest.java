/*
 * Checks two RPC contracts built by RpcServiceFactory against a local MockWebServer. The
 * recorder-info call must send a POST with a JSON body and a fixed request-id header, then deliver
 * a parsed response. The vote-detail call must route a body that is not JSON to onFailure. Each
 * test queues one canned response and passes a callback that stores whichever outcome arrives in
 * an AtomicReference. It then pumps the Robolectric main looper until that reference is set or the
 * wait runs out.
 */
package app.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.loc.btclient.btinfo.RecoderInfoResponse;
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import keyreport.rpc.EventVoteDetailService;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The recorder-info contract, created with its base URL, posts the map as JSON with its fixed header; a body that does not parse fails the call. */
@RunWith(RobolectricTestRunner.class)
public class RecorderInfoRpcTest {
    /**
     * One server per test instance; start and stop bracket each test, so queued responses never
     * carry over from one test to the next.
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
    public void postsMapAsJson() throws Exception {
        // One queued response answers exactly one request, and an empty JSON object is enough to
        // parse into a response.
        server.enqueue(new MockResponse().setBody("{}"));
        // The base URL already carries the path, and the path asserted below is exactly this one.
        RecorderInfoRpc rpc = new RpcServiceFactory(RuntimeEnvironment.getApplication())
                .create(RecorderInfoRpc.class, server.url("/recorder").toString());
        // Holds either the response or the IOException, so a single null check tells the loop
        // below that some callback has run.
        final AtomicReference<Object> result = new AtomicReference<>();
        rpc.uploadRecorderInfo(Collections.<String, Object>singletonMap("sn", "R-1"), new RpcService.Callback<RecoderInfoResponse>() {
            @Override
            public void onSuccess(RecoderInfoResponse response) {
                result.set(response);
            }

            @Override
            public void onFailure(IOException e) {
                result.set(e);
            }
        });
        // takeRequest blocks until the request reaches the server, so the request assertions below
        // need no wait of their own.
        RecordedRequest request = server.takeRequest();
        // Idling the paused main looper lets any callback posted to it run; 250 rounds of 20 ms
        // cap the wait at about 5 seconds.
        for (int i = 0; i < 250 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("POST", request.getMethod());
        assertEquals("/recorder", request.getPath());
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("0000D001-0000-1000-8000-00805F9B34FB", request.getHeader("didi-header-rid"));
        // A singleton map serializes to exactly one key-value pair, so the body can be compared as
        // an exact string.
        assertEquals("{\"sn\":\"R-1\"}", request.getBody().readUtf8());
        assertTrue(result.get() instanceof RecoderInfoResponse);
    }

    @Test
    public void nonJsonBodyReachesOnFailure() throws Exception {
        // The status is the default 200, so the failure has to come from parsing the body, not
        // from the HTTP status.
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        EventVoteDetailService rpc = new RpcServiceFactory(RuntimeEnvironment.getApplication())
                .create(EventVoteDetailService.class, server.url("/vote").toString());
        final AtomicReference<Object> result = new AtomicReference<>();
        rpc.fetchEventVoteDetail(new HashMap<String, Object>(), new RpcService.Callback<EventVoteDetail>() {
            @Override
            public void onSuccess(EventVoteDetail detail) {
                result.set(detail);
            }

            @Override
            public void onFailure(IOException e) {
                result.set(e);
            }
        });
        for (int i = 0; i < 250 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only an IOException passes; a success with any detail object would leave a different
        // type here.
        assertTrue(result.get() instanceof IOException);
    }
}
