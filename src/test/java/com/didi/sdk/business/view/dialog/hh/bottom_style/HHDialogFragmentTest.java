/*
 * Shows the bottom-style dialog and three of its kinds in one activity, then recreates the
 * activity. The fragment manager rebuilds each dialog without the DialogInfo it was shown with.
 * Each rebuilt dialog must close itself rather than fail, so the recreated activity ends with no
 * fragments at all.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider;

import app.hotmap.dialog.HotMapInfoDialog;
import app.ralbera.dialog.RalbeRaDialog;
import orderselector.OrderGrabFailDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The bottom-style dialog. */
@RunWith(RobolectricTestRunner.class)
public class HHDialogFragmentTest {

    /** A dialog, or one of its kinds, recreated by the system without its dialog info closes instead of crashing. */
    @Test
    public void recreatedDialogCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Each dialog is shown with the same info built by info().
        new HHDialogFragment(info()).show(controller.get());
        new RalbeRaDialog(info()).show(controller.get());
        new HotMapInfoDialog(info()).show(controller.get());
        new OrderGrabFailDialog(info()).show(controller.get());
        // Running the main looper commits the show transactions, so all four fragments exist
        // before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate saves the fragments' state and rebuilds them in a new activity, which is where
        // the dialog info is lost.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // A count of 0 means none of the four survived, so each kind closed itself on its own.
        assertEquals(0, controller.get().getSupportFragmentManager().getFragments().size());
        controller.destroy();
    }

    /**
     * A title alone is enough info to show each of these dialogs.
     */
    private static DialogServiceProvider.DialogInfo info() {
        return new DialogServiceProvider.DialogInfo.DialogInfoBuilder().setTitle("Notice").build();
    }
}
