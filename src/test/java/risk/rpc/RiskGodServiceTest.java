/*
 * Checks that three senders reach a local MockWebServer: the RiskGodService interface built by
 * RpcServiceFactory, the photo EventLogger beacon sent through GodHttpClient, and the EidReporter
 * log upload. Each test points its sender at the server, waits up to 30 seconds for the request,
 * and checks its path or JSON body. The first test also waits for the parsed answer, which arrives
 * through the main looper.
 */
package risk.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.safety.god.http.GodHttpClient;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.security.eid.report.EidLogParam;
import com.didichuxing.security.ocr.doorgod.model.DoorGodResponse;
import com.didichuxing.security.ocr.doorgod.model.VinAnalysisRespResult;

import eid.report.EidReporter;
import photo.EventLogger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The risk gateway's JSON calls, the photo beacon and the eID log reach their server. */
@RunWith(RobolectricTestRunner.class)
public class RiskGodServiceTest {
    /**
     * The server is shut down after each test.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    @Test
    public void vinAnalysisPostsJsonAndParsesTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":{}}"));
        RiskGodService service = new RpcServiceFactory(RuntimeEnvironment.getApplication())
                .create(RiskGodService.class, server.url("/").toString());
        AtomicReference<DoorGodResponse<VinAnalysisRespResult>> answer = new AtomicReference<>();
        // The first map is sent as the JSON body, as asserted below.
        service.getVinAnalysis(Collections.singletonMap("vin", "V1"), Collections.emptyMap(),
                new RpcService.Callback<DoorGodResponse<VinAnalysisRespResult>>() {
                    @Override public void onSuccess(DoorGodResponse<VinAnalysisRespResult> result) { answer.set(result); }
                    @Override public void onFailure(IOException e) { }
                });
        // With a timeout, takeRequest returns null if nothing arrives, so a lost request fails the
        // test after 30 seconds instead of blocking.
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertEquals("/sec/risk-gateway/common/risk_god_vin_analysis_sdk", request.getPath());
        assertEquals("{\"vin\":\"V1\"}", request.getBody().readUtf8());
        // The answer is delivered through the main looper, which is idled every 50 ms for at most
        // 600 rounds, about 30 seconds, until the answer is set.
        for (int i = 0; i < 600 && answer.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("ok", answer.get().message);
    }

    @Test
    public void beaconAndEidLogArePosted() throws Exception {
        // The beacon's target is a static field on GodHttpClient, so setting it sends the beacon
        // to the local server.
        GodHttpClient.url = server.url("/god").toString();
        EventLogger.reportEvent(EventLogger.EVENT_CODE_101001);
        RecordedRequest beacon = server.takeRequest(30, TimeUnit.SECONDS);
        // The event code constant goes out as the string eventid "101001".
        assertEquals("{\"eventid\":\"101001\"}", beacon.getBody().readUtf8());

        // The singleton's uploader is pointed at the server root, and the log arrives at the
        // expected gateway path.
        EidReporter.getInstance().uploader.setHost(server.url("/").toString());
        EidLogParam log = new EidLogParam();
        log.eventId = "read";
        EidReporter.getInstance().reportLog(log);
        RecordedRequest eid = server.takeRequest(30, TimeUnit.SECONDS);
        assertEquals("/sec/risk-gateway/common/dd_eid_report_sdk_data_digital", eid.getPath());
        // Only the eventId field is checked; the body may carry other fields.
        assertTrue(eid.getBody().readUtf8().contains("\"eventId\":\"read\""));
    }
}
