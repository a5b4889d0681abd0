/*
 * Sends one identity verification through VerifyApiImpl to a local MockWebServer and inspects the
 * recorded request. The test swaps the instance's payService for one built against the server URL,
 * so the real path and form body go over HTTP to a server that answers with errno 0. The server is
 * shut down after each test.
 */
package com.kf.universal.auth.api.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.bean.IdentityBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Identity verification by type sends the op type and the value under its key to the pay server. */
@RunWith(RobolectricTestRunner.class)
public class VerifyApiImplTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    @Test
    public void verifyWithTypeSendsOpTypeAndValue() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        Application app = RuntimeEnvironment.getApplication();
        VerifyApiImpl api = new VerifyApiImpl(app);
        // Replacing payService points the same VerifyService interface at the mock server instead
        // of the configured pay host.
        api.payService = new RpcServiceFactory(app).create(VerifyService.class, server.url("/").toString());

        // The arguments end up in the body: the first, 5, is sent as channel_id, OP_TYPE_AUTH_CODE
        // becomes op_type=2, and "abc" goes under the auth_code key.
        api.verifyIdentityWithType(5, "ticket", 9, VerifyApiImpl.OP_TYPE_AUTH_CODE, "abc", new RpcService.Callback<IdentityBean>() {
            @Override public void onSuccess(IdentityBean result) { }
            @Override public void onFailure(IOException e) { }
        });

        // The call is asynchronous, so the test blocks for up to thirty seconds until the server
        // records the request; the callback bodies are empty because only the request is checked.
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertEquals("/channel/identity/verify", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("op_type=2") && body.contains("auth_code=abc") && body.contains("channel_id=5"));
    }
}
