/*
 * Checks loading dialogs hosted by a set-up MainActivity, with Robolectric's main looper run by
 * hand. The first test shows and hides loading through the host DialogManager and idles the looper
 * after each call, since that work is posted to the main thread. The second test lets a one-second
 * timeout fire, then dismisses a second timed dialog and shows it again, and expects it still
 * showing after 1.5 seconds.
 */
package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.didi.sdk.business.api.DialogManager;
import com.peltelin.driver.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import widget.DialogHandle;

/**
 * The host's loading dialog is the app's LoadingDialog; a loading dialog shown with a
 * timeout closes itself on the main thread, unless it was dismissed before, which cancels the timer.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void hostLoadingShowsTheAppLoadingDialog() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();

        DialogManager.getInstance().showLoading();
        // Showing is posted to the main thread, so run the looper before reading the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof DialogHandle);
        assertTrue(shown.isShowing());

        DialogManager.getInstance().hideLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
        home.pause().stop().destroy();
    }

    @Test
    public void timeoutClosesTheDialogUnlessDismissedFirst() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        LoadingDialog loading = LoadingDialog.createInstance(home.get(), "Wait", true, true, null);

        loading.showWithTimeout(1000);
        assertTrue(loading.isShowing());
        // Advance the looper's clock by exactly the timeout so the posted close runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(loading.isShowing());

        loading.showWithTimeout(1000);
        // Dismissing cancels the pending close, so the plain show below is not closed when the old
        // one-second timer would have fired.
        loading.dismiss();
        loading.show();
        // 1.5 seconds passes the old deadline, and the dialog must still be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(loading.isShowing());
        loading.dismiss();
        home.pause().stop().destroy();
    }
}
