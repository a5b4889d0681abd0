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
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.db.HomeMsgDb;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

/**
 * The program's start, as the README runs it: the manifest's application boots, the launcher shows and asks for
 * notifications, then opens the home page, which loads the home data (from a server on loopback) and lists the messages.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    /**
     * Started only after the launcher step and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @Test
    public void appBootsAndLauncherShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application is the one Robolectric created, and it registers itself as
        // the singleton at boot.
        assertSame(app, HHDriverApplication.getInstance());
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LauncherActivity.class.getName(), main.getComponent().getClassName());
        // Notifications are off, so the launcher has to ask for POST_NOTIFICATIONS.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ActivityController<LauncherActivity> page = Robolectric.buildActivity(LauncherActivity.class, main).setup();
        Activity launcher = page.get();
        List<String> texts = new ArrayList<>();
        collectTexts(launcher.getWindow().getDecorView(), texts);
        System.out.println("started: " + app.getClass().getName() + ", " + launcher.getClass().getName());
        // providers.txt must be on the classpath, or the null stream makes Scanner throw; the
        // "\\A" delimiter reads the whole file as one token.
        System.out.println("providers: " + new java.util.Scanner(app.getClassLoader().getResourceAsStream("META-INF/providers.txt")).useDelimiter("\\A").next().trim().replace('\n', ' '));
        System.out.println("shows: " + texts);
        // The launcher's visible texts must include the app name.
        assertTrue(texts.contains(app.getString(com.peltelin.driver.R.string.app_name)));
        assertTrue(HHDriverApplication.getInstance().isRunningInForeground());
        // Runs the posted work: the permission request and then the start of the home page.
        shadowOf(Looper.getMainLooper()).idle();
        // The launcher asks for the notification permission that is not granted yet.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        // Having asked (the request is the first page it starts), the launcher opens the home page, which loads the
        // home data and lists the stored messages.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(launcher).getNextStartedActivity().getAction());
        // The order matters; the permission request is the first started page and home is the
        // second.
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // No replies are queued; fail-fast makes every request get the errno 1 body instead of
        // waiting.
        QueueDispatcher answers = new QueueDispatcher();
        // The loopback server turns every request down (errno 1); the home page asks all the same and lists what it holds.
        answers.setFailFast(new MockResponse().setBody("{\"errno\":1}"));
        server.setDispatcher(answers);
        server.start();
        // base_url is written before the home page is built, so its requests reach the loopback
        // server.
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit().putString("base_url", server.url("/").toString()).commit();
        HomeMsg msg = new HomeMsg();
        msg.mMsgId = "start-1";
        msg.mTitle = "Welcome";
        msg.mText = "Go online to receive orders";
        // The newest message, so that it heads the list whatever other runs have stored.
        msg.mPushTimeInSeconds = System.currentTimeMillis() / 1000 + 60;
        // Stored before the home page is set up, so its list includes it.
        HomeMsgDb.getDao().insert(msg);
        ActivityController<MainActivity> homePage = Robolectric.buildActivity(MainActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> homeTexts = new ArrayList<>();
        collectTexts(homePage.get().getWindow().getDecorView(), homeTexts);
        System.out.println("home shows: " + homeTexts);
        assertTrue(homeTexts.contains("Welcome"));
        // Each take waits up to 30 s and a timeout gives null, which fails here; /dIndex may be
        // either of the first two requests.
        List<String> asked = Arrays.asList(server.takeRequest(30, TimeUnit.SECONDS).getPath(), server.takeRequest(30, TimeUnit.SECONDS).getPath());
        assertTrue(asked.toString(), asked.contains("/dIndex"));
        // Pages are closed in lifecycle order, home before the launcher.
        homePage.pause().stop().destroy();
        page.pause().stop().destroy();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * Collects only shown TextViews, depth first in child order; Button is a TextView, so button
     * labels count too.
     */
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
