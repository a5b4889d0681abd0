/*
 * Exercises the static login registry and its tracking channel through a test platform whose
 * availability is fixed per instance. Platforms are registered with addLogin and looked up by name
 * with findLogin. Their inherited notifySuccess and notifyFailure calls reach the listener that
 * login stored. Tracking params built by ThirdTrackUtil reach the listener set with
 * setTrackListener on another thread, so the tests wait on latches. The registry and track
 * listener are static, so the first test removes what it registered, and the last test drives the
 * messaging-app sign-in that application start registers by feeding responses through its entry
 * activity.
 */
package com.didi.thirdpartylogin.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;
import com.peltelin.driver.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.wechat.WeChatHandlers;
import app.wechat.WeChatLogin;

/** The registry finds the available platform, its token is told once, and tracking runs in the background. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginManagerTest {

    @Test
    public void findsTheAvailablePlatformTellsItsTokenOnceAndTracks() throws Exception {
        Platform off = new Platform(false);
        Platform on = new Platform(true);
        // Both platforms report the name "wechat" and the unavailable one is added first, so the
        // lookup below shows that findLogin skips unavailable entries rather than taking the first
        // match by name.
        ThirdPartyLoginManager.addLogin(off);
        ThirdPartyLoginManager.addLogin(on);
        final List<String> tokens = new ArrayList<>();
        // Counts callbacks from onEvent and onEventSimple together; the single track call below is
        // expected to produce two of them, delivered off the test thread.
        final CountDownLatch tracked = new CountDownLatch(2);
        // Synchronized because the listener adds to it from the tracking thread while the test
        // thread reads it.
        final List<Map<String, Object>> params = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
        ThirdPartyLoginManager.setTrackListener(new ThirdPartyLoginTrackListener() {
            @Override
            public void onEvent(AbsThirdPartyLoginBase login, String category, String action, Map<String, Object> p) {
                params.add(p);
                tracked.countDown();
            }

            @Override
            public void onEventSimple(AbsThirdPartyLoginBase login, String category, Map<String, Object> p) {
                tracked.countDown();
            }

            @Override
            public void onTrackError(String msg, AbsThirdPartyLoginBase login) {
            }
        });
        try {
            assertSame(on, ThirdPartyLoginManager.findLogin("wechat"));
            assertNull(ThirdPartyLoginManager.findLogin("other"));

            // Platform.login only stores this listener in the inherited field, so the notify calls
            // below are what reach it.
            on.login(null, new ThirdPartyLoginListener() {
                @Override
                public void onTokenSuccess(String token, String avatar) {
                    tokens.add(token);
                }

                @Override
                public void onSuccess(ThirdPartyLoginResp resp) {
                }

                @Override
                public void onFailure(Exception errMsg) {
                    tokens.add("failed");
                }
            });
            // Only the first outcome is delivered: the second success and the later failure are
            // dropped, which leaves the list as just "tk-1" with no "failed".
            on.notifySuccess("tk-1", "");
            on.notifySuccess("tk-2", "");
            on.notifyFailure(null);
            assertEquals(Collections.singletonList("tk-1"), tokens);

            // Of the three params only "k" with "v" survives; the empty key and the null value are
            // dropped before the listener sees the map, as the check on params.get(0) shows.
            new ThirdTrackUtil("login", "click").addParam("k", "v").addParam("", 1).addParam("n", null).track(on);
            // Waiting is needed because delivery runs in the background; thirty seconds bounds a
            // hang instead of blocking the suite.
            assertTrue(tracked.await(30, TimeUnit.SECONDS));
            assertEquals(Collections.singletonMap("k", "v"), params.get(0));
        } finally {
            // Removing both leaves the static registry as it was, so other tests' lookups and
            // getLoginList see no test platforms.
            ThirdPartyLoginManager.removeLogin(off);
            ThirdPartyLoginManager.removeLogin(on);
        }
    }

    /** An event queued before the track listener is cleared still reaches that listener. */
    @Test
    public void eventQueuedBeforeTheListenerIsClearedArrives() throws Exception {
        // onEvent blocks on this latch, which holds the first event in delivery while the second
        // is still queued and the listener is cleared.
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch tracked = new CountDownLatch(2);
        ThirdPartyLoginManager.setTrackListener(new ThirdPartyLoginTrackListener() {
            @Override
            public void onEvent(AbsThirdPartyLoginBase login, String category, String action, Map<String, Object> p) {
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                tracked.countDown();
            }

            @Override
            public void onEventSimple(AbsThirdPartyLoginBase login, String category, Map<String, Object> p) {
            }

            @Override
            public void onTrackError(String msg, AbsThirdPartyLoginBase login) {
            }
        });
        Platform on = new Platform(true);
        // Both events are queued while the blocking listener is set; the latch of two reaches zero
        // only if each is delivered to that listener after setTrackListener(null) has run.
        ThirdPartyLoginManager.trackEvent(on, "login", "first", null);
        ThirdPartyLoginManager.trackEvent(on, "login", "second", null);
        ThirdPartyLoginManager.setTrackListener(null);
        // Releasing only now makes sure the clear happened before any delivery could finish.
        release.countDown();
        assertTrue(tracked.await(10, TimeUnit.SECONDS));
    }

    /** The messaging app's sign-in that the start adds needs its app id; a cancel and a code reach the caller. */
    @Test
    public void messagingAppSignInReportsItsOutcome() {
        List<AbsThirdPartyLoginBase> logins = ThirdPartyLoginManager.getLoginList();
        // Taken from the end of the list, which relies on application start having added this
        // sign-in last.
        WeChatLogin weChat = (WeChatLogin) logins.get(logins.size() - 1);
        assertFalse(weChat.isAvailable());
        final List<String> outcomes = new ArrayList<>();
        ThirdPartyLoginListener caller = new ThirdPartyLoginListener() {
            @Override
            public void onTokenSuccess(String token, String avatar) {
                outcomes.add(token);
            }

            @Override
            public void onSuccess(ThirdPartyLoginResp resp) {
            }

            @Override
            public void onFailure(Exception errMsg) {
                outcomes.add("failed");
            }
        };
        // setup takes the entry activity through create, start and resume, so its onResp can serve
        // as the route for responses.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class).setup();
        try {
            weChat.login(entry.get(), caller);
            // A cancel response is reported to the caller through onFailure, which gives "failed".
            SendAuth.Resp cancelled = new SendAuth.Resp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            entry.get().onResp(cancelled);
            // After the login is started again, the code of a response with no error set reaches
            // the caller through onTokenSuccess as the token, so the outcomes read "failed" then
            // "code-7".
            weChat.login(entry.get(), caller);
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = "code-7";
            entry.get().onResp(resp);
            assertEquals(Arrays.asList("failed", "code-7"), outcomes);
        } finally {
            // Destroying the activity and clearing the static handler leave nothing from this test
            // registered for the next one.
            entry.destroy();
            WeChatHandlers.setHandler(null);
        }
    }

    /** A platform whose availability the test sets. */
    static class Platform extends AbsThirdPartyLoginBase {
        /**
         * Fixed at construction; isAvailable returns it, and findLogin filters on that.
         */
        private final boolean available;

        Platform(boolean available) {
            super("app-id");
            this.available = available;
        }

        @Override
        public void login(Activity activity, ThirdPartyLoginListener thirdTokenListener) {
            // Stores the caller's listener in the base class's field, which is where notifySuccess
            // and notifyFailure report; login does nothing else.
            listener = thirdTokenListener;
        }

        @Override
        public String getPlatformName() {
            // Every instance reports the same name, so the registry has to tell instances apart by
            // availability.
            return "wechat";
        }

        @Override
        public String getSdkVersion() {
            return "1";
        }

        @Override
        public boolean isAvailable() {
            return available;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }
}
