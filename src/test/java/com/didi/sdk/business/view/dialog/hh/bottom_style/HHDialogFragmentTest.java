package com.didi.sdk.business.view.dialog.hh.bottom_style;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The bottom-style dialog. */
@RunWith(RobolectricTestRunner.class)
public class HHDialogFragmentTest {

    /** A dialog recreated by the system without its dialog info closes instead of crashing. */
    @Test
    public void recreatedDialogCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new HHDialogFragment(new DialogServiceProvider.DialogInfo.DialogInfoBuilder().setTitle("Notice").build())
                .show(controller.get());
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("HHDialogFragment"));
        controller.destroy();
    }
}
