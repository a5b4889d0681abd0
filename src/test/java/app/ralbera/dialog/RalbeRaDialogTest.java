/*
 * Shows a RalbeRaDialog, built from a DialogInfo with an icon and a message, on a
 * FragmentActivity. The main looper is idled so the show completes. The icon height is then
 * compared with the _150_dp dimension, and the message size with 18sp converted through the
 * display metrics.
 */
package app.ralbera.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The state-detection dialog shows the base dialog's icon at 150dp and its message at 18sp. */
@RunWith(RobolectricTestRunner.class)
public class RalbeRaDialogTest {

    @Test
    public void enlargesIconAndMessage() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        RalbeRaDialog dialog = new RalbeRaDialog(new DialogServiceProvider.DialogInfo.DialogInfoBuilder()
                .setIcon(android.R.drawable.ic_dialog_info).setContent("Location is off").build());

        dialog.show(activity);
        // Idling runs the work queued on the main looper, so the dialog's views are in place
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected height comes from the resource rather than a fixed pixel count, so it
        // follows the test display's density.
        int size = activity.getResources().getDimensionPixelSize(com.didi.sdk.business.core.statedetection.R.dimen._150_dp);
        assertEquals(size, dialog.getIconView().getLayoutParams().height);
        assertEquals("Location is off", dialog.getMessageView().getText().toString());
        float sp18 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, activity.getResources().getDisplayMetrics());
        // getTextSize is in pixels, hence the sp conversion and the small tolerance.
        assertEquals(sp18, dialog.getMessageView().getTextSize(), 0.01f);
        controller.destroy();
    }
}
