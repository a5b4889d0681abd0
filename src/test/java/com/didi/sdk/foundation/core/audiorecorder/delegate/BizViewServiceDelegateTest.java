/*
 * A stub BizViewService records each cancel callback passed to showDialog and returns a dialog
 * that does nothing. The delegate gets the stub through a supplier. Timeouts are counted from
 * ShadowLog entries that contain the timeout event name. The main looper clock is moved 4 minutes
 * ahead each round, past the 3-minute limit. The first round invokes the cancel callback and
 * expects no timeout; the second leaves the dialog unanswered and expects one.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The trip-check dialog reports a timeout after three minutes unless the driver answered it, cancel included. */
@RunWith(RobolectricTestRunner.class)
public class BizViewServiceDelegateTest {

    @Test
    public void tripDialogTimesOutOnlyWhenUnanswered() {
        // Index 0 is the cancel callback of the first dialog shown.
        List<Function0<Unit>> cancels = new ArrayList<>();
        BizViewService service = new BizViewService() {
            @Override
            public BizDialog showDialog(Activity activity, String title, String content, String confirmTxt,
                                        Function0<Unit> confirmCallback, String cancelTxt, Function0<Unit> cancelCallback) {
                cancels.add(cancelCallback);
                // The dialog is returned as a lambda, so BizDialog has a single abstract method.
                return () -> { };
            }

            @Override
            public BizPermissionFloatCardView createFloatCardView(Context context) {
                // No float card view is built; this path is not used here.
                return null;
            }

            @Override
            public void showToast(String msg) {
            }
        };
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            BizViewServiceDelegate delegate = new BizViewServiceDelegate(() -> service);
            delegate.showTripCheckDialog(controller.get(), 3, null);
            cancels.get(0).invoke();
            // idleFor moves the main looper clock ahead and runs every task that falls due within
            // 4 minutes, including a 3-minute timeout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
            assertEquals(0, timeouts());

            delegate.showTripCheckDialog(controller.get(), 3, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
            // The log count is cumulative, so 1 means the cancelled dialog logged nothing and the
            // unanswered one logged once.
            assertEquals(1, timeouts());
        } finally {
            controller.destroy();
        }
    }

    private static long timeouts() {
        // Counts every captured log message that contains the timeout event name, from all tags.
        return ShadowLog.getLogs().stream().filter(item -> item.msg.contains("hh_mic_permission_dialog_timeout")).count();
    }
}
