/*
 * Launches UniversalVerifyActivity with a VerifyParam under the "universal_pay_params" extra and
 * checks the result it sets when back is pressed. That result travels as Intent extras, read from
 * the activity's shadow.
 */
package com.kf.universal.auth.feature.verify.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;


import com.kf.universal.open.param.VerifyParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The verify screen opens with its params, back reports a cancel (code 2, -2), and it closes. */
@RunWith(RobolectricTestRunner.class)
public class UniversalVerifyActivityTest {
    @Test
    public void opensAndBackCancels() {
        VerifyParam param = new VerifyParam();
        param.setChannelId(150);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalVerifyActivity.class)
                .putExtra("universal_pay_params", param);
        ActivityController<UniversalVerifyActivity> controller =
                Robolectric.buildActivity(UniversalVerifyActivity.class, intent).setup();
        UniversalVerifyActivity activity = controller.get();
        activity.onBackPressed();
        // Runs the main looper for one second so that any posted closing work finishes before the
        // result is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent result = org.robolectric.Shadows.shadowOf(activity).getResultIntent();
        // A cancel still returns RESULT_OK; the cancel itself is carried in the extras, and
        // channel 150 from the params is echoed back.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertEquals(2, result.getIntExtra("code", 0));
        assertEquals(-2, result.getIntExtra("key_error_code", 0));
        assertEquals(150, result.getIntExtra("key_channel_id", 0));
        controller.destroy();
    }
}
