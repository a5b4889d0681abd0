/*
 * Shows the permission dialog over the app's main activity and checks its texts, the confirm
 * listener and the dismiss listener. It then recreates a plain fragment activity and checks that a
 * dialog restored without its params removes itself. The listeners record into one-element arrays
 * because lambdas can capture only effectively final locals.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.peltelin.driver.home.MainActivity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The permission dialog shows its texts, hands a tap on confirm to its listener and tells
 * the dismiss listener when it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @Test
    public void dialogShowsTextsAndReportsConfirmAndDismiss() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        final Object[] confirmed = {null};
        final int[] dismissed = {0};
        PermissionDialog.DialogParams params = new PermissionDialog.DialogParams();
        params.title = "Location";
        params.content = "Needed to dispatch orders";
        // The confirm listener dismisses the dialog itself, so the dismiss listener must fire
        // exactly once, after confirm.
        params.confirmListener = (DialogFragment d, View v) -> {
            confirmed[0] = d;
            d.dismiss();
        };
        params.dismissListener = d -> dismissed[0]++;
        PermissionDialog dialog = PermissionDialog.create(params);

        dialog.show(home.get().getSupportFragmentManager(), "permission");
        shadowOf(Looper.getMainLooper()).idle();
        // The looper has run, so the views exist and can be read straight from the dialog's
        // fields.
        assertEquals("Location", dialog.titleView.getText().toString());
        assertEquals("Needed to dispatch orders", dialog.contentView.getText().toString());

        dialog.confirmView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The listener receives the dialog itself as its DialogFragment argument.
        assertSame(dialog, confirmed[0]);
        assertEquals(1, dismissed[0]);
        home.pause().stop().destroy();
    }

    /** A dialog recreated by the system without its config closes instead of crashing. */
    @Test
    public void recreatedDialogCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Empty params are enough, because only the dialog's behaviour after recreation is
        // checked.
        PermissionDialog.create(new PermissionDialog.DialogParams())
                .show(controller.get().getSupportFragmentManager(), "permission");
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // A null lookup by tag shows that the restored dialog removed itself rather than staying
        // without its config.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("permission"));
        controller.destroy();
    }
}
