/*
 * Calls the toast helper from a worker thread and from the test thread, drains the main looper,
 * and inspects the toasts Robolectric recorded. The toast view is a ViewGroup with the icon at
 * child 0 and the message text at child 1, which is how both tests read it.
 */
package com.didi.sdk.business.view.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * With the toast helper installed at start-up, a toast asked for on a worker thread shows
 * on the main thread with its message and icon; an empty message shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void toastFromAWorkerShowsMessageAndIcon() throws InterruptedException {
        // The toast is requested off the main thread, so showing it must be handed to the main
        // looper.
        Thread worker = new Thread(() -> ToastUtil.showErrorShort("Order taken"));
        worker.start();
        // join ensures the worker has made its call before the looper is drained.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        Toast toast = ShadowToast.getLatestToast();
        ViewGroup view = (ViewGroup) toast.getView();
        assertEquals("Order taken", ((TextView) view.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, view.getChildAt(0).getVisibility());
        // The error helper's "Short" variant uses LENGTH_SHORT.
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());

        ToastUtil.showInfo("");
        shadowOf(Looper.getMainLooper()).idle();
        // The count is still 1 after the empty message, so the empty call added no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void infoToastTextIsNotColouredRed() {
        ToastUtil.showInfo("Order taken");
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        CharSequence text = ((TextView) view.getChildAt(1)).getText();
        // Passes when the text is plain or carries no ForegroundColorSpan, so no colour span is
        // applied to the info text.
        assertFalse(text instanceof android.text.Spanned
                && ((android.text.Spanned) text).getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class).length > 0);
    }
}
