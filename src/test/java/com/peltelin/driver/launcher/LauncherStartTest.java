package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltelin.driver.app.HHDriverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The program's start, as the README runs it: the manifest's application boots, the launcher shows and asks for notifications. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Test
    public void appBootsAndLauncherShows() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, HHDriverApplication.getInstance());
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LauncherActivity.class.getName(), main.getComponent().getClassName());
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ActivityController<LauncherActivity> page = Robolectric.buildActivity(LauncherActivity.class, main).setup();
        Activity launcher = page.get();
        List<String> texts = new ArrayList<>();
        collectTexts(launcher.getWindow().getDecorView(), texts);
        System.out.println("started: " + app.getClass().getName() + ", " + launcher.getClass().getName());
        System.out.println("providers: " + new java.util.Scanner(app.getClassLoader().getResourceAsStream("META-INF/providers.txt")).useDelimiter("\\A").next().trim().replace('\n', ' '));
        System.out.println("shows: " + texts);
        assertTrue(texts.contains(app.getString(com.peltelin.driver.R.string.app_name)));
        assertTrue(HHDriverApplication.getInstance().isRunningInForeground());
        shadowOf(Looper.getMainLooper()).idle();
        // The launcher asks for the notification permission that is not granted yet.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        page.pause().stop().destroy();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
