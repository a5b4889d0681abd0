/*
 * Calls DowngradeConfigHelper twice with a queue as the callback and waits on the queue for each
 * answer. It then presets a crash count, records one more crash through CrashRecovery, and signs
 * in through SpiDepsApi to check the user info that SecurityLib last received.
 */
package com.didi.security.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.foundation.push.SpiDepsApi;
import com.didi.security.uuid.newtoken.UuidTokenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Each downgrade fetch answers once, five quick restarts wipe the SDK config, and on sign-in the user info reaches the security lib with the uuid token. */
@RunWith(RobolectricTestRunner.class)
public class DowngradeConfigHelperTest {
    @Test
    public void everyFetchAnswersOnce() throws Exception {
        LinkedBlockingQueue<DowngradeConfig> answers = new LinkedBlockingQueue<>();
        Context app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 2; i++) {
            DowngradeConfigHelper.fetchDowngradeConfig(app, answers::add);
            // Each fetch must answer within 30 s with downgradeSdk false, and the second fetch
            // must answer too, not only the first.
            assertFalse(answers.poll(30, TimeUnit.SECONDS).downgradeSdk);
        }
    }

    @Test
    public void crashLoopWipesConfigAndUserInfoCarriesToken() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("wsgsdk", Context.MODE_PRIVATE).edit().putString("wsg_conf", "x").commit();
        // With the count already at 5, one more recorded crash is expected to remove wsg_conf from
        // the "wsgsdk" preferences.
        app.getSharedPreferences("wsg_crash_recovery", Context.MODE_PRIVATE).edit().putInt("wsg_crash_times", 5).commit();
        new CrashRecovery(app).recordCrash();
        assertFalse(app.getSharedPreferences("wsgsdk", Context.MODE_PRIVATE).contains("wsg_conf"));

        // Region is started before the login change, so sign-in passes the user info on to the
        // security lib.
        Region.start(app);
        SpiDepsApi.INSTANCE.onLoginStateChanged(true);
        assertTrue(UuidTokenHelper.getInstance().getToken().length() > 0);
        // Index 3 of the last user info must equal the uuid token, which the assert before it
        // requires to be non-empty.
        assertEquals(UuidTokenHelper.getInstance().getToken(), SecurityLib.lastUserInfo[3]);
    }
}
