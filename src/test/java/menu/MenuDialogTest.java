/*
 * Checks that a two-item menu dialog, once restored by the system without its items and listener,
 * closes instead of staying open. The test shows the dialog on a plain fragment activity under a
 * tag. It then recreates the activity and expects no fragment with that tag afterwards.
 */
package menu;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The two-item menu dialog. */
@RunWith(RobolectricTestRunner.class)
public class MenuDialogTest {

    /** A menu recreated by the system without its items and listener closes instead of crashing. */
    @Test
    public void recreatedMenuCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new MenuDialog.Builder().setFirstItem(android.R.string.ok).setSecondItem(android.R.string.cancel)
                .setListener(new MenuDialog.Listener() {
                    @Override public void onDeleteClick(DialogFragment dialog) { }
                    @Override public void onReviseClick(DialogFragment dialog) { }
                })
                .build().show(controller.get().getSupportFragmentManager(), "menu");
        // Idling the main looper commits the show transaction, so the dialog exists before
        // recreation.
        shadowOf(Looper.getMainLooper()).idle();

        // Recreation restores the dialog from saved state, without the values set on the builder.
        controller.recreate();
        // Lets the restored dialog's closing transaction run before the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("menu"));
        controller.destroy();
    }
}
