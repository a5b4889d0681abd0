package com.peltelin.driver.smartcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity;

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
import securitycall.SecurityCallHolder;

/** ORDERS-18: a security-call push without phone permission is reported as such; with it, the call controller takes the call. */
@RunWith(RobolectricTestRunner.class)
public class CallStatusMsgHandlerTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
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
        assertEquals(990005, handler.getTargetMsgTypes()[0]);
        JSONObject body = new JSONObject("{\"oid\":\"o-5\",\"phoneId\":\"p-1\",\"phoneType\":2}");

        handler.onReceived(new DmcMessage<SecurityCallEntity>(body, handler));
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertTrue(request.getPath().endsWith("dUploadCallStatus"));
        String sent = request.getBody().readUtf8();
        assertTrue(sent, sent.contains("oid=o-5") && sent.contains("phone_id=p-1") && sent.contains("status=1"));
        assertFalse(SecurityCallHolder.getController().isBusy());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        handler.onReceived(new DmcMessage<SecurityCallEntity>(body, handler));
        assertTrue(SecurityCallHolder.getController().isBusy());
        assertEquals(1, server.getRequestCount());
    }
}
