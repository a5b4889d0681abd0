/*
 * Exercises CallStatusMsgHandler in two ways: by calling onReceived directly with a DmcMessage,
 * and by delivering an encoded push through PushRecvDataManager. Without READ_PHONE_STATE, the
 * handler uploads a call status to dUploadCallStatus on the mock server and leaves the call
 * controller not busy. Once the permission is granted, the same message becomes the controller's
 * current call and no further request is made. The second test wraps each message body in UnifyReq
 * and BinaryMsg protobufs, and each of two calls in a row must become the current one.
 */
package com.peltelin.driver.smartcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity;
import com.didi.sdk.dpush.PushRecvDataManager;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didi.sdk.tpush.protobuf.BinaryMsg;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import app.message2.DmcMessage;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;
import securitycall.SecurityCallHolder;

/** A security-call push without phone permission is reported as such; with it, the call controller takes the call, and the next one after it. */
@RunWith(RobolectricTestRunner.class)
public class CallStatusMsgHandlerTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Resets the busy flag on the shared controller, so one test's call does not carry into
        // the next.
        SecurityCallHolder.getController().setBusy(false);
        server.shutdown();
    }

    @Test
    public void reportsMissingPermissionElseHandsTheCallOn() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
        CallStatusMsgHandler handler = new CallStatusMsgHandler();
        // The handler's first target type must equal the msg_type string used in the push test
        // below.
        assertEquals(990005, handler.getTargetMsgTypes()[0]);
        // The same body is reused for the denied call and for the granted call.
        JSONObject body = new JSONObject("{\"oid\":\"o-5\",\"phoneId\":\"p-1\",\"phoneType\":2}");

        handler.onReceived(new DmcMessage<SecurityCallEntity>(body, handler));
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertTrue(request.getPath().endsWith("dUploadCallStatus"));
        String sent = request.getBody().readUtf8();
        // The sent body is the assertion message, so a failure shows exactly what was posted.
        assertTrue(sent, sent.contains("oid=o-5") && sent.contains("phone_id=p-1") && sent.contains("status=1"));
        assertFalse(SecurityCallHolder.getController().isBusy());

        // The permission is granted only after the first call, so a single handler instance covers
        // both branches.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        handler.onReceived(new DmcMessage<SecurityCallEntity>(body, handler));
        assertEquals("o-5", SecurityCallHolder.getController().getCurrent().oid);
        // The count is still one, so the call with permission made no upload.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void twoCallsInARowAreBothTaken() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        for (String oid : new String[] {"o-1", "o-2"}) {
            UnifyReq call = new UnifyReq.Builder().msg_id("m-" + oid).msg_type("990005").msg_body("{\"oid\":\"" + oid + "\"}").build();
            // The UnifyReq bytes become the payload of a BinaryMsg marked as a UnifyReq, delivered
            // under the DMC push message type; 1L is passed as is.
            PushRecvDataManager.getInstance().deliver(MsgType.kMsgTypeDmcPushMessageReq.getValue(), 1L, new BinaryMsg.Builder()
                    .type(PushMessageType.kPushMessageTypeUnifyReq.getValue()).payload(ByteString.of(call.toByteArray())).build().toByteArray());
            // Idling runs whatever the delivery queued on the main looper before the controller is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // On the second round, o-2 must have replaced o-1 as the current call.
            assertEquals(oid, SecurityCallHolder.getController().getCurrent().oid);
        }
    }
}
