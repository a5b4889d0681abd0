/*
 * Tests the grab-failed dialog's countdown. Shown in a fragment activity, it writes its button
 * text plus a seconds countdown starting at 6 onto the cancel button. The countdown is driven by
 * the paused main looper, one second per tick, and the dialog fragment is removed once the
 * countdown runs out.
 */
package orderselector;

import static org.junit.Assert.assertEquals;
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

import java.time.Duration;

/** The grab-failed dialog counts its cancel button down from 6 seconds and then closes. */
@RunWith(RobolectricTestRunner.class)
public class OrderGrabFailDialogTest {

    @Test
    public void cancelButtonCountsDownThenCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // The one button is labelled "Got it", and the countdown line is appended beneath that
        // label.
        DialogServiceProvider.DialogInfo info = new DialogServiceProvider.DialogInfo.DialogInfoBuilder()
                .setTitle("Order taken")
                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.DialogButtonBuilder()
                        .setType(2).setText("Got it").build())
                .build();
        OrderGrabFailDialog dialog = new OrderGrabFailDialog(info);

        dialog.show(activity);
        // Running the looper's pending tasks lets the dialog show and write the first countdown
        // text, starting at 6.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Got it\nCloses in 6s", dialog.cancelBtn.getText().toString());
        // Two seconds of looper time take two ticks off, from 6 to 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Got it\nCloses in 4s", dialog.cancelBtn.getText().toString());
        // Five more seconds make seven in all, past the six-second countdown, so the dialog has
        // closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The dialog is found under the tag "OrderGrabFailDialog", and its absence means it was
        // dismissed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("OrderGrabFailDialog"));
        controller.destroy();
    }
}
