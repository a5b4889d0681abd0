/*
 * Loads the registered PayStateListeners provider and checks four paths. These are starting a
 * payment with or without a home screen on top, the analytics event carrying the running order's
 * source, a pay-success push reaching listeners, and the home message card such a push creates.
 * Pushes go in as serialized protobuf bytes through the push receiver, and the main looper is
 * idled so posted work runs before the asserts.
 */
package com.didi.sdk.foundation.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.didi.sdk.business.api.PayStateListeners;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.db.HomeMsgDb;
import com.didi.sdk.dpush.PushRecvDataManager;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.kf.universal.base.omega.OmegaUtils;
import com.kf.universal.base.omega.OrderStore;
import com.kf.universal.open.UniversalPayAPI;
import com.peltelin.driver.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lj.MsgHelper;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import okio.ByteString;

/** Cashier payment, pay-success push and its home card, pay analytics: through the registered pay service. */
@RunWith(RobolectricTestRunner.class)
public class PayServiceProviderImplTest {

    /**
     * Outcome strings from the shared callback are collected here in call order.
     */
    private final List<String> results = new ArrayList<>();
    private final PayStateListeners.ResultCallback callback = new PayStateListeners.ResultCallback() {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onFailure() {
            results.add("failure");
        }
    };

    /**
     * The paid flag and the stored pay params are static state, so they are reset after every
     * test.
     */
    @After
    public void tearDown() {
        UniversalPayAPI.setPaid(false);
        OrderStore.INSTANCE.setPayParams(null);
    }

    @Test
    public void payRunsFromTheTopScreenAndStaysUnpaidUnlessSet() {
        PayStateListeners pay = spi.ProviderLoader.load(PayStateListeners.class).get();
        // No activity exists yet, so this first start has no top screen and reports failure.
        pay.startPay("o-1", 3, null, callback);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        pay.startPay("o-2", 3, null, callback);
        UniversalPayAPI.setPaid(true);
        // Only after setPaid(true) does a start succeed. The stored params are those of the last
        // call: o-3 with source 3.
        pay.startPay("o-3", 3, "tag", callback);
        home.pause().stop().destroy();

        assertEquals(List.of("failure", "failure", "success"), results);
        assertEquals("o-3", OrderStore.INSTANCE.getPayParams().outTradeId);
        assertEquals(3, OrderStore.INSTANCE.getPayParams().source);
    }

    @Test
    public void payEventCarriesTheRunningOrder() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        spi.ProviderLoader.load(PayStateListeners.class).get().startPay("o-9", 2, null, callback);
        home.pause().stop().destroy();
        // The log is cleared so the first Omega entry is the one this event writes. That entry
        // must contain source=2, taken from the o-9 payment.
        ShadowLog.clear();
        OmegaUtils.trackEvent("kf_pay_sw");
        String logged = ShadowLog.getLogsForTag("Omega").get(0).msg;
        assertTrue(logged, logged.startsWith("kf_pay_sw ") && logged.contains("source=2"));
    }

    @Test
    public void payPushTellsTheListenersOnce() {
        List<String> got = new ArrayList<>();
        PayStateListeners.PayStateListener listener = (oid, paid, label) -> got.add(oid + ":" + paid + ":" + label);
        PayStateListeners pay = spi.ProviderLoader.load(PayStateListeners.class).get();
        pay.addListener(listener);
        // The empty oid goes first and must be ignored. Only p-1 reaches the listener, paid and
        // labelled Paid, exactly once.
        for (String oid : new String[] {"", "p-1"}) {
            byte[] payload = new DriverMsgPayReq.Builder().oid(oid).build().toByteArray();
            PushRecvDataManager.getInstance().deliver(MsgType.kMsgTypeDriverMsgPayReq.getValue(), 1L, new BinaryMsg.Builder()
                    .type(PushMessageType.kPushMessageTypeDriverMsgPayReq.getValue()).payload(ByteString.of(payload))
                    .build().toByteArray());
        }
        shadowOf(Looper.getMainLooper()).idle();
        pay.removeListener(listener);

        assertEquals(List.of("p-1:true:Paid"), got);
    }

    @Test
    public void payPushCardOpensItsOrder() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // Requests made from the card go to the mock server through the base_url preference.
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
        byte[] payload = new DriverMsgPayReq.Builder().oid("p-2").build().toByteArray();
        PushRecvDataManager.getInstance().deliver(MsgType.kMsgTypeDriverMsgPayReq.getValue(), 2L, new BinaryMsg.Builder()
                .type(PushMessageType.kPushMessageTypeDriverMsgPayReq.getValue()).payload(ByteString.of(payload))
                .build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();

        // The push stores a card under the order id with the has_paied string as its text. Showing
        // the card posts to /dOrderDetail with that oid in the body.
        HomeMsg card = HomeMsgDb.queryById("p-2");
        assertEquals(app.getString(R.string.has_paied), card.mText);
        MsgHelper.showMsg(app, card, 3);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        server.shutdown();
        assertEquals("/dOrderDetail", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("oid=p-2"));
    }
}
