/*
 * Runs three independent checks on device helpers. The dialog test builds MainActivity, shows the
 * customer-service dialog, clicks its positive button, and reads both the started dial intent and
 * the completion flag. The launcher test calls restartLauncherIfBackground first with no activity
 * and then with MainActivity resumed, and expects a launch only the first time. The install test
 * creates an empty APK file in the cache directory, calls AppUtils.installApk, and waits for the
 * VIEW intent it starts.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.peltelin.driver.R;
import com.peltelin.driver.home.MainActivity;
import com.peltelin.driver.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/**
 * The customer-service dialog on the foreground screen dials the service phone as a tel:
 * URI; the launcher is started again only while the application has no visible screen; an APK is
 * handed to the installer through the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDeviceUtilsTest {

    @Test
    public void customerServiceDialogDialsTheServicePhone() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // A one-element array lets the lambda set the flag while the local stays effectively
        // final.
        final boolean[] completed = {false};

        AppDeviceUtils.showCustomerServiceDialog(home.get(), () -> completed[0] = true);
        // Idling lets any work the call queued on the main looper run, so the dialog exists before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The dial intent is read from the activity's shadow, because it was started from that
        // activity.
        Intent dial = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + home.get().getString(R.string.hh_main_customer_service_phone), dial.getData().toString());
        assertTrue(completed[0]);
        // Moves the activity through pause, stop and destroy in lifecycle order.
        home.pause().stop().destroy();
    }

    @Test
    public void launcherRestartsOnlyFromTheBackground() {
        Application app = RuntimeEnvironment.getApplication();
        // No activity has been created yet, so the application has no visible screen here.
        AppDeviceUtils.restartLauncherIfBackground(app);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());

        // setup() takes MainActivity through to resumed, so the second call sees a visible screen.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        AppDeviceUtils.restartLauncherIfBackground(app);
        // A null value means no new activity was started after the first launch was consumed.
        assertNull(shadowOf(app).getNextStartedActivity());
        home.pause().stop().destroy();
    }

    @Test
    public void apkIsOfferedThroughTheFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "driver.apk");
        assertTrue(apk.createNewFile());

        AppUtils.installApk(app, apk.getPath());
        Intent install = null;
        // This wait does not idle the main looper, only sleeps: at most about 12 s (600 × 20 ms).
        // Each round drains every started intent and keeps the VIEW one, so unrelated starts are
        // skipped.
        for (int i = 0; i < 600 && install == null; i++) {
            Thread.sleep(20);
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    install = next;
                }
            }
        }

        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI joins the file provider authority with the cache path and the file name.
        assertEquals("content://com.peltelin.driver.fileprovider/cache/driver.apk", install.getData().toString());
    }
}
