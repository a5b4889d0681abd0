/*
 * Starts a settings mic check fragment on a resumed activity, then stops the page and grants
 * RECORD_AUDIO while it is away. The page is recreated, and the test expects exactly one answer,
 * "granted". The callback, once the fragment is gone, still has to be reached, because answers is
 * held only by the anonymous callback.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder;
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A settings check answers when the page comes back, also when the page was recreated meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class MicPermissionCheckFragmentTest {

    @Test
    public void settingsCheckAnswersAfterThePageIsRecreated() {
        List<String> answers = new ArrayList<>();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        MicPermissionCheckFragment.Companion.startCheckFragment(0, controller.get(), new MicPermissionCheckCallback() {
            @Override public void onGranted() { answers.add("granted"); }
            @Override public void onDenied() { answers.add("denied"); }
        }, new AudioRecordBizHolder.Logger());
        // Draining the looper commits the check fragment before the page is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and stopping the activity mimics the user leaving for the settings screen.
        controller.pause().stop();
        // The grant happens while the page is stopped, so only a check made on return can see it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // recreate destroys this activity instance and builds a new one, so the fragment is
        // restored into the new page and must still answer.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        // A single "granted" means no "denied" was sent when the page left or was torn down.
        assertEquals(List.of("granted"), answers);
    }
}
