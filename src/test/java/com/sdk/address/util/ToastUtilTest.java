/*
 * Shows a success toast and inspects the static views ToastUtil keeps from building it. It also
 * checks that the toast ToastUtil holds is the one Robolectric saw shown last.
 */
package com.sdk.address.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A success toast shows the message with the complete icon and hides the second line. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    @After
    public void reset() {
        // Clears the static toast after each test so later tests start with no held toast.
        ToastUtil.toast = null;
    }

    @Test
    public void successToastShowsMessage() {
        ToastUtil.showSuccess(RuntimeEnvironment.getApplication(), "Saved");
        assertEquals("Saved", ToastUtil.contentText.getText().toString());
        assertEquals(View.GONE, ToastUtil.subContentText.getVisibility());
        assertNotNull(ToastUtil.iconImage.getBackground());
        assertEquals(ToastUtil.toast, ShadowToast.getLatestToast());
    }
}
