package com.didi.thirdpartylogin.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** LOGIN-7: the registry finds the available platform, its token is told once, and tracking runs in the background. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginManagerTest {

    @Test
    public void findsTheAvailablePlatformTellsItsTokenOnceAndTracks() throws Exception {
        Platform off = new Platform(false);
        Platform on = new Platform(true);
        ThirdPartyLoginManager.addLogin(off);
        ThirdPartyLoginManager.addLogin(on);
        final List<String> tokens = new ArrayList<>();
        final CountDownLatch tracked = new CountDownLatch(2);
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
            on.notifySuccess("tk-1", "");
            on.notifySuccess("tk-2", "");
            on.notifyFailure(null);
            assertEquals(Collections.singletonList("tk-1"), tokens);

            new ThirdTrackUtil("login", "click").addParam("k", "v").addParam("", 1).addParam("n", null).track(on);
            assertTrue(tracked.await(5, TimeUnit.SECONDS));
            assertEquals(Collections.singletonMap("k", "v"), params.get(0));
        } finally {
            ThirdPartyLoginManager.removeLogin(off);
            ThirdPartyLoginManager.removeLogin(on);
        }
    }

    /** A platform whose availability the test sets. */
    static class Platform extends AbsThirdPartyLoginBase {
        private final boolean available;

        Platform(boolean available) {
            super("app-id");
            this.available = available;
        }

        @Override
        public void login(Activity activity, ThirdPartyLoginListener thirdTokenListener) {
            listener = thirdTokenListener;
        }

        @Override
        public String getPlatformName() {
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
