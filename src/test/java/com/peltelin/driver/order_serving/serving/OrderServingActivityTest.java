/*
 * Drives OrderServingActivity through its order states against a MockWebServer set as base_url.
 * setUp makes order o-1 with status 1 the current state result, queues the message-box answer and
 * opens the page, which must first request /getMsgBox. Each test queues a response before
 * triggering an action, checks the request path and that its body carries oid=o-1, then polls the
 * main looper until the expected state or a toast appears. The tests cover arrival and
 * begin-charge moving the status 1 to 2 to 4, a refused arrival, a failed begin-charge, and the
 * message box text followed by a push.
 */
package com.peltelin.driver.order_serving.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.dpush.PushRecvDataManager;
import com.didi.sdk.foundation.protobuf.CommonMsgReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.statecontroller.IState;
import com.peltelin.driver.order_serving.serving.statecontroller.impl.GetPassengerState;
import com.peltelin.driver.order_serving.serving.statecontroller.impl.SendPassengerState;
import com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger.NormalWaitPassengerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.serving.OrderStateContext;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/** The serving page's states, the arrival and the begin-billing requests, its trip messages. */
@RunWith(RobolectricTestRunner.class)
public class OrderServingActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The same object is the state result, so status changes are observed through order.mStatus.
     */
    private final NOrderInfo order = new NOrderInfo();
    private ActivityController<OrderServingActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
        order.mOrderId = "o-1";
        order.mStatus = 1;
        // Set before the page is built, so the page starts with order o-1 at status 1.
        OrderStateContext.getInstance().getState().setResult(order);
        // Queued before setup so the /getMsgBox request made during startup has an answer. Its "On
        // the way" text is what the message test waits for.
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{\"status\":1,\"text\":\"On the way\"}}"));
        controller = Robolectric.buildActivity(OrderServingActivity.class).setup();
        assertRequest("/getMsgBox");
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        // Clears the shared current state so the next test's setUp starts from its own order.
        OrderStateContext.getInstance().getState().setResult(null);
        OrderStateContext.getInstance().getOrderStore().removeOrder("o-1");
        server.shutdown();
    }

    @Test
    public void arrivalAndBeginChargeMoveThePageOn() throws Exception {
        OrderServingActivity page = controller.get();
        // A page opened with status 1 starts in GetPassengerState.
        assertTrue(page.stateManager.getCurrentState() instanceof GetPassengerState);

        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{}}"));
        // The empty success answer is queued first, then the driver action sends the arrival
        // request.
        page.onDriverAction();
        assertRequest("/dArrived");
        IState waiting = awaitState(page, NormalWaitPassengerState.class);
        // After a successful arrival, status moves from 1 to 2.
        assertEquals(2, order.mStatus);

        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{}}"));
        // process(null) on the waiting state sends the begin-charge request.
        waiting.process(null);
        assertRequest("/dBeginCharge");
        awaitState(page, SendPassengerState.class);
        // Status 4 follows a successful begin-charge.
        assertEquals(4, order.mStatus);
    }

    @Test
    public void refusedArrivalKeepsTheStateAndShowsTheMessage() throws Exception {
        OrderServingActivity page = controller.get();
        // A nonzero errno with an errmsg; the page must show errmsg and stay where it was.
        server.enqueue(new MockResponse().setBody("{\"errno\":13059,\"errmsg\":\"too far\"}"));
        page.onDriverAction();
        assertRequest("/dArrived");
        // Polls about 12 seconds (600 rounds of 20 ms) for any toast, idling the main looper each
        // round.
        for (int i = 0; i < 600 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("too far", ShadowToast.getTextOfLatestToast());
        assertTrue(page.stateManager.getCurrentState() instanceof GetPassengerState);
        // Both the state and the status stay as they were before the refused arrival.
        assertEquals(1, order.mStatus);
    }

    @Test
    public void beginChargeErrorWithoutMessageShowsTheDefaultError() throws Exception {
        OrderServingActivity page = controller.get();
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{}}"));
        page.onDriverAction();
        assertRequest("/dArrived");
        IState waiting = awaitState(page, NormalWaitPassengerState.class);

        // A 500 response without a body gives no errmsg, so the toast must be the default
        // start-charge error string.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 500 "));
        waiting.process(null);
        assertRequest("/dBeginCharge");
        for (int i = 0; i < 600 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(page.getString(com.peltelin.driver.R.string.hh_main_driver_sdk_start_charge_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageShowsTheMessageBoxThenATripMessagePush() throws Exception {
        // The first child of the content root is the page layout. The TextView at its child index
        // 1 is the one these assertions read.
        ViewGroup page = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        TextView message = (TextView) page.getChildAt(1);
        // The box answer comes from the server, so the test polls until the text view is no longer
        // empty.
        for (int i = 0; i < 600 && message.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("On the way", message.getText().toString());

        // The recommond_msg JSON carries status and text. Only the text is checked on screen.
        CommonMsgReq push = new CommonMsgReq.Builder().recommond_type(35).recommond_msg("{\"status\":2,\"text\":\"Pickup changed\"}").build();
        // The CommonMsgReq bytes become the payload of a BinaryMsg typed as CommonMsgReq, and
        // those bytes are delivered under the app-push message type with id 1.
        PushRecvDataManager.getInstance().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), 1L, new BinaryMsg.Builder()
                .type(PushMessageType.kPushMessageTypeCommonMsgReq.getValue()).payload(ByteString.of(push.toByteArray())).build().toByteArray());
        // Idling lets the delivered push update the text view on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pickup changed", message.getText().toString());
    }

    /**
     * Waits up to 30 seconds for the next request and requires its body text to contain oid=o-1,
     * the order set in setUp.
     */
    private void assertRequest(String path) throws InterruptedException {
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertEquals(path, request.getPath());
        assertTrue(request.getBody().readUtf8().contains("oid=o-1"));
    }

    /**
     * Polls about 12 seconds (600 rounds of 20 ms), idling the main looper each round. It then
     * asserts the type, so a timeout fails with an assertion, and returns the current state so the
     * caller can drive it further.
     */
    private IState awaitState(OrderServingActivity page, Class<? extends IState> type) throws InterruptedException {
        for (int i = 0; i < 600 && !type.isInstance(page.stateManager.getCurrentState()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(type.isInstance(page.stateManager.getCurrentState()));
        return page.stateManager.getCurrentState();
    }
}
