/*
 * Drives the push hub through whole flows under Robolectric. Signing in and out means writing or
 * removing the token in the "login_store" preferences, which the hub watches; the connection
 * service is then started by hand from the intent the hub requested. Incoming pushes are fed to
 * PushRecvDataManager.deliver as envelopes built by binary, and an outgoing frame is checked by
 * decoding what TPushManager logged. Connection response codes are handed straight to TPushManager
 * or to a PushConnStateListener, and MockWebServer answers whichever host the "host_settings"
 * preferences are pointed at. The main looper is idled after each step so that posted work runs
 * before the asserts.
 */
package com.didi.sdk.foundation.push.didi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.PayStateListeners;
import com.didi.sdk.dpush.PushRecvDataManager;
import com.didi.sdk.foundation.protobuf.CommonMsgReq;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didi.sdk.foundation.push.SpiDepsApi;
import com.didi.sdk.foundation.push.didi.connection.PushConnService;
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener;
import com.didi.sdk.tpush.contrl.TPushManager;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.peltelin.driver.R;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.message2.DmcMessage;
import app.push2.MessageReceiver;
import app.push2.PushClient2;
import app.push2.PushOfflineListener;
import app.push2.PushServiceProxy;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Push hub, connection responses (kick-off sign-out) and ticket renewal, typed dispatch, connection
 * notification, the push contract behind PushServiceProxy, DMC decode: through the hub that the
 * application starts and the push transport stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiPushCenterTest {
    private Application app;
    /**
     * Created per test instance and shut down in tearDown; each test that calls start first points
     * a host preference at its URL.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The TPushManager instance comes from getInstance and is shared across tests, so every
        // test starts disconnected and calls connect itself when it needs a link.
        TPushManager.getInstance().disconnect();
    }

    @After
    public void tearDown() throws Exception {
        // Disconnects again so a link opened by a test is not still up when the next test begins.
        TPushManager.getInstance().disconnect();
        server.shutdown();
    }

    /**
     * Wraps an encoded protobuf payload in a BinaryMsg whose type field is the PushMessageType's
     * numeric value, then encodes the whole envelope, which is the byte form deliver takes for an
     * incoming push.
     */
    private static byte[] binary(PushMessageType type, Message payload) {
        return new BinaryMsg.Builder().type(type.getValue()).payload(ByteString.of(payload.toByteArray())).build().toByteArray();
    }

    @Test
    public void signInConnectsThroughTheServiceAndSignOutDisconnects() {
        // No token is stored yet, so the assert below checks that starting the hub while signed
        // out requests no service.
        DiPushCenter.INSTANCE.startPush();
        assertNull(shadowOf(app).getNextStartedService());

        List<Boolean> offline = new ArrayList<>();
        // Records each offline flag the proxy reports; only the last one is checked, and it must
        // be false once connected.
        PushOfflineListener listener = offline::add;
        PushServiceProxy.getInstance().setOfflineListener(listener);
        List<String> broadcasts = new ArrayList<>();
        DiPushCenter.INSTANCE.registerOnlineReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        });

        // A token plus expire_time counts as sign-in; commit and then idling the looper let the
        // hub react and request the connect service.
        app.getSharedPreferences("login_store", Context.MODE_PRIVATE).edit()
                .putLong("expire_time", 3600L).putString("token", "t-1").commit();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushConnService.ACTION_CONNECT, started.getAction());
        // Robolectric does not run a requested service on its own, so the service is built from
        // the captured intent and its start command is driven here.
        ServiceController<PushConnService> service = Robolectric.buildService(PushConnService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PushServiceProxy.getInstance().isConnected());
        assertTrue(PushServiceProxy.getInstance().getConnectionState().getAvailable());
        assertEquals(Boolean.FALSE, offline.get(offline.size() - 1));
        assertTrue(broadcasts.contains("action_link_state_online"));
        // The foreground notification must show the connected text once the link is up.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(app.getString(R.string.push_notification_connected_content),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Removing the token counts as sign-out, and after the looper runs the proxy must report
        // the link down.
        app.getSharedPreferences("login_store", Context.MODE_PRIVATE).edit().remove("token").commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PushServiceProxy.getInstance().isConnected());
        // The service and the offline listener are torn down so they do not carry into later
        // tests.
        service.destroy();
        PushServiceProxy.getInstance().removeOfflineListener(listener);
    }

    @Test
    public void sentPayMessageCarriesTheCityAndComesBackToNoListener() throws Exception {
        // The stored city "1001" is expected to replace the city_id of 99 that the frame below
        // carries.
        app.getSharedPreferences("city_id_config", Context.MODE_PRIVATE).edit().putString("new_city_id", "1001").commit();
        List<String> paid = new ArrayList<>();
        PayStateListeners.PayStateListener listener = (oid, isPaid, label) -> paid.add(oid);
        // The pay listeners come from the SPI loader; the list must stay empty, because a frame
        // the driver sends is not delivered back to pay listeners.
        PayStateListeners pay = spi.ProviderLoader.load(PayStateListeners.class).get();
        pay.addListener(listener);
        TPushManager.getInstance().connect();
        // Clearing the log makes the first TPushManager entry the one written for this send.
        ShadowLog.clear();

        BinaryMsg msg = new BinaryMsg.Builder().type(PushMessageType.kPushMessageTypeDriverMsgPayReq.getValue()).city_id(99L)
                .payload(ByteString.of(new DriverMsgPayReq.Builder().oid("p-9").build().toByteArray())).build();
        // sendBytes returns the id given to the sent frame; signum 1 means it is positive.
        BigInteger id = PushServiceProxy.getInstance().sendBytes(MsgType.kMsgTypeDriverMsgPayReq.getValue(), msg.toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
        pay.removeListener(listener);

        assertEquals(1, id.signum());
        assertTrue(paid.isEmpty());
        String logged = ShadowLog.getLogsForTag("TPushManager").get(0).msg;
        // The frame is read back from the log as Base64 after the first ": "; indexOf plus 2 skips
        // the colon and the space, so a log text "sent: <base64>" yields only the encoded part.
        BinaryMsg sent = new Wire().parseFrom(Base64.decode(logged.substring(logged.indexOf(": ") + 2), Base64.NO_WRAP), BinaryMsg.class);
        assertEquals(Long.valueOf(1001), sent.city_id);
        // The stored city appears both as the numeric city_id and as the string location_cityid.
        assertEquals("1001", sent.location_cityid);
        assertEquals("p-9", new Wire().parseFrom(sent.payload.toByteArray(), DriverMsgPayReq.class).oid);
    }

    @Test
    public void kickOffSignsTheDriverOutAndShowsItsText() {
        // Signs in and connects first, so there is a session for the response code to end.
        signIn();
        TPushManager.getInstance().connect();

        // Code 110 is expected to end the session: the ticket-expired toast shows, the user is
        // logged out and the link is dropped.
        TPushManager.getInstance().onConnectionRsp(110);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.driver_sdk_ticket_expired), ShadowToast.getTextOfLatestToast());
        assertFalse(SpiDepsApi.INSTANCE.isLogin());
        assertFalse(PushServiceProxy.getInstance().isConnected());
    }

    @Test
    public void renewedTicketKeepsTheDriverSignedInAndConnected() throws Exception {
        // Every request gets errno 0, so each ticket renewal that any listener asks for succeeds.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"errno\":0}");
            }
        });
        server.start();
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("host_passport", server.url("/").toString()).commit();
        signIn();
        TPushManager.getInstance().connect();

        // Code 130 is expected to ask the passport host for a new push ticket, and the first
        // recorded request must hit that path.
        TPushManager.getInstance().onConnectionRsp(130);
        assertTrue(server.takeRequest(30, TimeUnit.SECONDS).getPath().startsWith("/passport/login/v5/pushTicket"));
        // Earlier application starts of this test run left their connection listeners on the transport: each asked
        // too, and all are answered before the server goes, so no late failure reaches a later test.
        while (server.takeRequest(2, TimeUnit.SECONDS) != null) {
        }
        // The renewal answer arrives off the main thread; twenty rounds of a 50 ms sleep and an
        // idle (about 1 s) let its result reach the main looper and run before the login and link
        // are checked.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(SpiDepsApi.INSTANCE.isLogin());
        assertTrue(PushServiceProxy.getInstance().isConnected());
    }

    /**
     * Same sign-in as in the first test: store the token and let the hub react on the main looper.
     */
    private void signIn() {
        app.getSharedPreferences("login_store", Context.MODE_PRIVATE).edit()
                .putLong("expire_time", 3600L).putString("token", "t-1").commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commonMessageReachesOnlyTheClientsOfItsType() throws Exception {
        server.start();
        // Delivering an app push also sends an arrival report to the base_url host (see
        // MsgGateUploadTest), so that host is pointed at the local server.
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
        List<String> got = new ArrayList<>();
        // Clients of types 31 and 32 share one list, so a message reaching the wrong client would
        // show up in it.
        PushClient2 client = new Client(31, got);
        PushClient2 other = new Client(32, got);
        PushServiceProxy.getInstance().subscribeTopic(client);
        PushServiceProxy.getInstance().subscribeTopic(other);

        // Message id 1 carries recommond_type 31, which must select only the client of type 31.
        PushRecvDataManager.getInstance().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), 1L, binary(
                PushMessageType.kPushMessageTypeCommonMsgReq,
                new CommonMsgReq.Builder().recommond_type(31).recommond_msg("refresh").build()));
        shadowOf(Looper.getMainLooper()).idle();
        PushServiceProxy.getInstance().unsubscribeTopic(client);
        PushServiceProxy.getInstance().unsubscribeTopic(other);

        // Exactly one entry: client 31 got "refresh" and client 32 got nothing.
        assertEquals(List.of("31:refresh"), got);
    }

    @Test
    public void dmcMessageOfATargetTypeIsDecodedForItsReceiver() {
        CallReceiver receiver = new CallReceiver();
        PushServiceProxy.getInstance().setRequestCallback(receiver);
        // Two UnifyReq frames differ only in msg_type; just "990005" is in the receiver's target
        // list, so one message is expected, with its JSON body decoded into CallBody.
        for (String type : new String[] {"1", "990005"}) {
            PushRecvDataManager.getInstance().deliver(MsgType.kMsgTypeDmcPushMessageReq.getValue(), 1L, binary(
                    PushMessageType.kPushMessageTypeUnifyReq,
                    new UnifyReq.Builder().msg_id("m-" + type).msg_type(type).msg_body("{\"oid\":\"o-7\"}").build()));
        }
        shadowOf(Looper.getMainLooper()).idle();
        PushServiceProxy.getInstance().clearRequestCallback(receiver);

        assertEquals(1, receiver.got.size());
        assertEquals("m-990005", receiver.got.get(0).msgId);
        assertEquals("o-7", receiver.got.get(0).msgBody.oid);
    }

    @Test
    public void expiredTicketIsRenewedWithOneRetryAndRefusedWhileOffline() throws Exception {
        List<Intent> events = new ArrayList<>();
        // A sign-out issued by the listener arrives here as a local broadcast carrying the logout
        // extras.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent);
            }
        }, new IntentFilter(SpiDepsApi.ACTION_PUSH_EVENT));
        // The first renewal answer has a non-zero errno and leads to the one retry; the second
        // answer (errno 0) ends the renewal without a sign-out.
        server.enqueue(new MockResponse().setBody("{\"errno\":50000}"));
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        server.start();
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("host_passport", server.url("/").toString()).commit();
        // This listener is created directly and given the codes itself, so only its reactions are
        // checked.
        PushConnStateListener listener = new PushConnStateListener(app);

        TPushManager.getInstance().connect();
        listener.onConnectionRsp(130);
        RecordedRequest first = server.takeRequest(30, TimeUnit.SECONDS);
        RecordedRequest retry = null;
        // Waits up to about 30 s (600 rounds of an idle plus a 50 ms wait) for the retry; idling
        // each round lets any retry posted to the main looper run.
        for (int i = 0; i < 600 && retry == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            retry = server.takeRequest(50, TimeUnit.MILLISECONDS);
        }
        // A short pause and one more idle let the handling of the second answer finish before the
        // check that no event was sent.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.getPath().startsWith("/passport/login/v5/pushTicket"));
        assertTrue(retry.getPath().startsWith("/passport/login/v5/pushTicket"));
        assertTrue(events.isEmpty());

        TPushManager.getInstance().disconnect();
        // With the link down, code -21 must produce exactly one sign-out event, with scene 3 and
        // the ticket-expired text.
        listener.onConnectionRsp(-21);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(3, events.get(0).getIntExtra("logout_scene", 0));
        assertEquals(app.getString(R.string.driver_sdk_ticket_expired), events.get(0).getStringExtra("login_out_text"));
    }

    /**
     * Subscribes under a fixed push type and records each message as "type:message" in a shared
     * list.
     */
    private static final class Client implements PushClient2 {
        private final int type;
        private final List<String> got;

        Client(int type, List<String> got) {
            this.type = type;
            this.got = got;
        }

        @Override
        public int getPushType() {
            return type;
        }

        @Override
        public void handleMessage(String msg) {
            got.add(type + ":" + msg);
        }
    }

    /**
     * Target of the JSON decoding of msg_body; its field name matches the "oid" key in the pushed
     * body.
     */
    public static final class CallBody {
        public String oid;
    }

    /**
     * Collects the decoded DMC messages; only messages whose type is in getTargetMsgTypes, here
     * just 990005, are expected to reach it.
     */
    public static final class CallReceiver implements MessageReceiver<CallBody> {
        final List<DmcMessage<CallBody>> got = new ArrayList<>();

        @Override
        public int[] getTargetMsgTypes() {
            return new int[] {990005};
        }

        @Override
        public void onReceived(DmcMessage<CallBody> dmcMsg) {
            got.add(dmcMsg);
        }
    }
}
