/*
 * Shows the two-button dialog in a fragment activity, forces a recreate and checks that the
 * restored fragment removes itself. The builder's texts and lambda listeners are not present after
 * recreation.
 */
package com.didi.sdk.view.dialog;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The two-button common dialog. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    /** A dialog recreated by the system without its texts and listeners closes instead of showing empty. */
    @Test
    public void recreatedDialogCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        new CommonDialog.Builder(activity).setTitle("Sync").setMessage("Stop syncing?")
                .setNegativeButton("Cancel", (dialog, which) -> { })
                .setPositiveButton("OK", (dialog, which) -> { })
                .build().show(activity.getSupportFragmentManager(), "common");
        // Idling the main looper lets the pending fragment transaction commit, so the dialog is
        // really added before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // Recreation rebuilds the fragment without the builder, so its texts and listeners are
        // gone.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // A null lookup by tag shows that the restored instance dismissed itself rather than
        // staying on screen empty.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("common"));
        controller.destroy();
    }
}
