package com.didi.sdk.foundation.permission;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The permission tips come from the app's strings; the HH texts that name the app are
 * filled with its name, and no resource id gives no text.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionTipsTest {

    @Test
    public void tipsAreTheAppsStringsWithItsName() {
        Application app = RuntimeEnvironment.getApplication();
        // The app name comes from the host app's resources, not from this module's.
        String appName = app.getString(com.peltelin.driver.R.string.app_name);

        // The HH sdcard text is a format string filled with the app name.
        assertEquals(app.getString(R.string.hh_sdcard_permission_tips_window_content, appName),
                HHPermissionConstants.getSdcardWindowContent());
        assertEquals(app.getString(R.string.hh_camera_permission_tips_window_title),
                HHPermissionConstants.getCameraWindowTitle());
        // The KF text takes no argument and is returned as stored.
        assertEquals(app.getString(R.string.kf_sdcard_permission_tips_window_content),
                KFPermissionConstants.sdcardWindowContent());
        assertEquals(app.getString(R.string.kf_camera_permission_tips_window_title),
                PermissionResKtKt.getResourceString(R.string.kf_camera_permission_tips_window_title));
        // Resource id 0 gives an empty string rather than an exception.
        assertEquals("", PermissionResKtKt.getResourceString(0));
    }
}
