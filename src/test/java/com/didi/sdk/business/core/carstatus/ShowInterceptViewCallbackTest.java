/*
 * Registers a local broadcast receiver for the two trip-end actions and clicks the intercept
 * callback with three argument pairs. The (2,4) click produces the finish action and the (2,1)
 * click produces the resume-countdown action, in that order. The (1,1) click sends neither.
 */
package com.didi.sdk.business.core.carstatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The intercept dialog's buttons finish the trip-end page or resume its countdown. */
@RunWith(RobolectricTestRunner.class)
public class ShowInterceptViewCallbackTest {
    private final List<String> actions = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            actions.add(intent.getAction());
        }
    };

    @After
    public void tearDown() {
        // The receiver is registered with the application's LocalBroadcastManager, so it is
        // removed after each test.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
    }

    @Test
    public void buttonsReachTheTripEndPage() {
        IntentFilter filter = new IntentFilter("action_finish_trip_end_page");
        filter.addAction("action_finish_trip_end_page_resume_countdown");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver, filter);
        ShowInterceptViewCallback callback = new ShowInterceptViewCallback();

        callback.onClick(2, 4, null);
        callback.onClick(2, 1, null);
        // This click is expected to send neither watched action, so the list stays at two entries.
        callback.onClick(1, 1, null);
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("action_finish_trip_end_page", "action_finish_trip_end_page_resume_countdown"), actions);
    }
}
