/*
 * Checks that showErrView and showLoading each make one of the two child views visible and the
 * other invisible, and that either call can follow the other.
 */
package com.didi.casper.core.dialog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.didi.casper.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The retry dialog switches between its loading and error views. */
@RunWith(RobolectricTestRunner.class)
public class CADialogErrorViewTest {
    @Test
    public void switchesBetweenLoadingAndError() {
        CADialogErrorView view = new CADialogErrorView(RuntimeEnvironment.getApplication());
        view.showErrView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.error_view).getVisibility());
        // The hidden view uses INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.loading_view).getVisibility());
        view.showLoading();
        assertEquals(View.INVISIBLE, view.findViewById(R.id.error_view).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.loading_view).getVisibility());
    }
}
