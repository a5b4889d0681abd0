package com.kf.universal.base.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.fin.pay.web.FinPayWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** PAY-11: a started activity's result comes back to the callback given at the start. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest {

    @Test
    public void resultReachesTheCallback() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<String> got = new ArrayList<>();
        ActivityLauncher.with(controller.get()).startActivity(FinPayWebActivity.class,
                (resultCode, data) -> got.add(resultCode + ":" + data.getStringExtra("r")));
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        shadowOf(controller.get()).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("r", "paid"));
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();

        assertEquals(FinPayWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(List.of(Activity.RESULT_OK + ":paid"), got);
    }
}
