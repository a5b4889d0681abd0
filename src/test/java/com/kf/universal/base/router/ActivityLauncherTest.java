/*
 * Checks that ActivityLauncher.with(host).startActivity starts the given activity for a result and
 * passes the returned result code and Intent to the lambda. A Robolectric FragmentActivity hosts
 * the launch, and its shadow records the started intent and then feeds a result back. Afterwards
 * the callback must have run exactly once, with the very Intent object that was returned.
 */
package com.kf.universal.base.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** An activity started through the launcher hands its result to the callback given at the start. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest {

    /**
     * Empty target activity: only its class name is needed, to match the component of the recorded
     * intent.
     */
    public static class CashierActivity extends Activity {
    }

    @Test
    public void resultReachesTheCallback() {
        // setup() moves the host through create, start and resume before anything is launched.
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = page.get();
        List<Intent> results = new ArrayList<>();

        ActivityLauncher.with(host).startActivity(CashierActivity.class, (resultCode, data) -> {
            assertEquals(Activity.RESULT_OK, resultCode);
            results.add(data);
        });

        // The shadow records the launch instead of running it, and receiveResult below must be
        // given this recorded intent for the result to reach the pending request.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CashierActivity.class.getName(), started.intent.getComponent().getClassName());
        Intent paid = new Intent().putExtra("paid", true);
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, paid);
        assertEquals(1, results.size());
        // assertSame shows the callback receives the same Intent instance that was passed back.
        assertSame(paid, results.get(0));
        page.pause().stop().destroy();
    }
}
