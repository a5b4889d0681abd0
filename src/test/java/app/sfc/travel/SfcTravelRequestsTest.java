/*
 * Checks two hitch-ride trip requests against a MockWebServer whose URL is written into the
 * "base_url" setting before each request. beginTravel must POST to a path ending in dBeginTravel
 * with the trip id and both flags in the body, and then call its callback exactly once.
 * fetchInviteDetail must send the saved session token along with the order id. The server belongs
 * to the test instance and is shut down after each test.
 */
package app.sfc.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.unifylogin.store.LoginStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Beginning a hitch-ride trip posts the trip id, mic state and flag to dBeginTravel and answers the callback. */
@RunWith(RobolectricTestRunner.class)
public class SfcTravelRequestsTest {
    /**
     * Each test method runs on a new instance, so every test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Runs even when an assertion fails, so no server is left holding a port.
        server.shutdown();
    }

    @Test
    public void beginTravelPostsTripAndAnswers() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
        List<Integer> answers = new ArrayList<>();

        new SfcTravelRequests().beginTravel("t-7", 1, new NetRequestCallback<SFCBeginTravelResponse>() {
            @Override
            public void onReceiveResponse(String text, SFCBeginTravelResponse response) {
                // A normal answer records its errno, and an error records -1, so the two paths can
                // be told apart in the list.
                answers.add(response.errno);
            }

            @Override
            public void onReceiveError(String text, BaseNetResponse response) {
                answers.add(-1);
            }
        });

        // Waits up to 30 seconds for the request; a request that never arrives makes this return
        // null, and the test then fails with a null pointer.
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertTrue(request.getPath().endsWith("dBeginTravel"));
        String body = request.getBody().readUtf8();
        // The body is form-encoded, so each field appears as key=value; the body is passed as the
        // message so a failure shows what was actually sent.
        assertTrue(body, body.contains("travel_id=t-7") && body.contains("mic_status=0") && body.contains("confirm_travel=1"));
        // Polls at most 600 times at 20 ms each, about 12 seconds, pumping the main looper so the
        // callback can be delivered.
        for (int i = 0; i < 600 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one answer carrying errno 0: a second call, or a call through the error path,
        // would change the list.
        assertEquals(List.of(0), answers);
    }

    /** The invite detail goes with the session token, as the other trip requests do. */
    @Test
    public void inviteDetailGoesWithTheSessionToken() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
        // Saves a login whose token is "tk-7", so the request can pick up the token from the login
        // store.
        LoginStore.getInstance().saveLoginInfo("tk-7", "sk-7", 3600, 0);

        // Both trailing arguments are null, since only the outgoing body is checked.
        new SfcTravelRequests().fetchInviteDetail("t-7", "o-7", null, null);

        String body = server.takeRequest(30, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("token=tk-7") && body.contains("oid=o-7"));
    }
}
