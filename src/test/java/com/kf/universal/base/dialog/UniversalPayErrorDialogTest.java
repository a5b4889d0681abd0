/*
 * Shows the pay error dialog in a fragment activity and checks the single button it renders. When
 * the message carries both buttons, the cancel button's text and listener are used; with no
 * buttons, a confirm button with the app's confirm text is used. showError is always called before
 * show. The main looper is idled after showing and after each click so the fragment transactions
 * complete, and in both cases a click must run any listener and remove the dialog.
 */
package com.kf.universal.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The error dialog shows the message with the cancel button first; its press runs and closes. */
@RunWith(RobolectricTestRunner.class)
public class UniversalPayErrorDialogTest {

    @Test
    public void cancelButtonWinsRunsItsListenerAndCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<String> pressed = new ArrayList<>();
        ErrorMessage error = new ErrorMessage();
        error.message = "Card declined";
        error.cancelBtn = new ErrorMessage.Button();
        error.cancelBtn.text = "Back";
        // Only the cancel button has a listener; the confirm button has text only, so pressed must
        // end up holding cancel alone.
        error.cancelBtn.listener = v -> pressed.add("cancel");
        error.confirmBtn = new ErrorMessage.Button();
        error.confirmBtn.text = "Retry";
        UniversalPayErrorDialog dialog = new UniversalPayErrorDialog();
        dialog.showError(error);
        dialog.show(controller.get().getSupportFragmentManager(), "error");
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog has one button under this id, and its text shows which of the two buttons was
        // chosen.
        TextView button = dialog.getDialog().findViewById(R.id.universal_common_dialog_btn);
        assertEquals("Back", button.getText().toString());
        // detailView is a field of the dialog, read directly rather than found by id.
        assertEquals("Card declined", dialog.detailView.getText().toString());
        assertTrue(dialog.getDialog().isShowing());
        // The click is followed by a looper idle so the dismiss transaction runs before the
        // activity is destroyed.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();

        assertEquals(List.of("cancel"), pressed);
        // isAdded being false shows that the click removed the dialog fragment.
        assertFalse(dialog.isAdded());
    }

    /** A message without buttons gets a confirm button that closes the dialog. */
    @Test
    public void messageWithoutButtonsGetsConfirm() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ErrorMessage error = new ErrorMessage();
        error.message = "Try later";
        UniversalPayErrorDialog dialog = new UniversalPayErrorDialog();
        dialog.showError(error);
        dialog.show(controller.get().getSupportFragmentManager(), "error");
        shadowOf(Looper.getMainLooper()).idle();

        TextView button = dialog.getDialog().findViewById(R.id.universal_common_dialog_btn);
        // The expected text comes from the app's string resource, so the check tracks that
        // resource rather than a fixed word.
        assertEquals(controller.get().getString(R.string.universal_confirm), button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        controller.destroy();
    }
}
