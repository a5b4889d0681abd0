/*
 * Feeds one app push through PushRecvDataManager and checks the single arrival report it sends to
 * a MockWebServer set as the base_url host. The report must be a GET that carries the id passed to
 * deliver and state 3, and no second request may follow.
 */
package com.didi.sdk.foundation.push.didi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.didi.sdk.dpush.PushRecvDataManager;
import com.didi.sdk.foundation.protobuf.CommonMsgReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/** An app push that the transport receives is reported as arrived once, under the pushed message's own id. */
@RunWith(RobolectricTestRunner.class)
public class MsgGateUploadTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void receivedAppPushIsReportedOnce() throws Exception {
        // One answer is queued for the one report that is expected.
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
        int type = MsgType.kMsgTypeAppPushMessageReq.getValue();

        byte[] payload = new CommonMsgReq.Builder().recommond_type(31).recommond_msg("refresh").build().toByteArray();
        // The id 77 passed to deliver is the one the report must carry as p_id.
        PushRecvDataManager.getInstance().deliver(type, 77L, new BinaryMsg.Builder()
                .type(PushMessageType.kPushMessageTypeCommonMsgReq.getValue()).payload(ByteString.of(payload)).build().toByteArray());

        // The report is sent off the test thread, so the test waits up to 30 s for it.
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        assertEquals("/server/msgmonitor/update", request.getRequestUrl().encodedPath());
        assertEquals("77", request.getRequestUrl().queryParameter("p_id"));
        assertEquals("3", request.getRequestUrl().queryParameter("state"));
        // No further request within 300 ms shows that the push was reported only once.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }
}
