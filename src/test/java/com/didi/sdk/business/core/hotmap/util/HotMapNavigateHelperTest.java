/*
 * Runs the hot-map navigation dialog inside a Robolectric activity and checks the order of its
 * listener callbacks. The test shows the dialog through the helper singleton and drains the main
 * looper so the fragment transaction commits. It then finds the fragment by its tag, compares an
 * icon width with a dimension resource, clicks a button found by its label, and drains the looper
 * again. The button search looks only at the direct children of the dialog's root view.
 */
package com.didi.sdk.business.core.hotmap.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import intercept.NavInterceptDialog;

/** The hot-map block-navigation dialog shows a 150dp icon; refusing start-off navigates at once and closes it. */
@RunWith(RobolectricTestRunner.class)
public class HotMapNavigateHelperTest {

    @Test
    public void refusingStartOffNavigatesAndCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // Callback names are added in the order they are called, so the final equality checks both
        // which callbacks ran and their order. The absence of "awaiting" shows that refusing
        // start-off skips that step.
        List<String> events = new ArrayList<>();

        HotMapNavigateHelper.INSTANCE.showNavInterceptDialog(activity, null, new NavInterceptDialog.NavInterceptListener() {
            @Override public void onShown() { events.add("shown"); }
            @Override public void onDismissed() { events.add("dismissed"); }
            @Override public void onAwaitingStartOff() { events.add("awaiting"); }
            @Override public void onNavigated() { events.add("navigated"); }
        });
        // Fragment transactions are committed on the main looper, so without this idle the tag
        // lookup would return null and the cast result would fail on its first use.
        shadowOf(Looper.getMainLooper()).idle();
        HHDialogFragment dialog = (HHDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("HotMapInfoDialog");
        // getDimensionPixelSize turns the dp dimension into pixels for the test device's density,
        // so the comparison with the layout width does not depend on the density.
        int size = activity.getResources().getDimensionPixelSize(com.didi.sdk.business.core.hotmap.R.dimen._150_dp);
        assertEquals(size, dialog.T3().getLayoutParams().width);

        button((ViewGroup) dialog.requireView(), "Just navigate").performClick();
        // The click's navigation and dismissal are posted work, so the looper is drained again
        // before the events and the fragment manager are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("shown", "navigated", "dismissed"), events);
        // A null lookup shows the fragment was removed from the manager, not just hidden.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("HotMapInfoDialog"));
        controller.destroy();
    }

    /**
     * Returns the first direct child that is a TextView whose text equals the label exactly.
     * Nested views are not searched, so a button inside a child layout would not be found. In that
     * case the test fails with an AssertionError that names the label.
     */
    static TextView button(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return (TextView) child;
            }
        }
        throw new AssertionError("no button " + text);
    }
}
