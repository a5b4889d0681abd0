package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CORE-21: on API 33+ the notification permission is asked for, and after a denial not again for 30 days. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionManagerTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private SharedPreferences store;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        store = app.getSharedPreferences("permission_storage_control", Context.MODE_PRIVATE);
    }

    @Test
    public void deniedRequestIsRememberedForThirtyDays() {
        long before = System.currentTimeMillis();
        NotificationPermissionManager.request();
        // No page to ask from: the request is denied and the denial time is stored.
        assertTrue(store.getLong("notification_local_time", 0) >= before);

        long recent = System.currentTimeMillis() - 29 * DAY;
        store.edit().putLong("notification_local_time", recent).commit();
        NotificationPermissionManager.request();
        assertEquals(recent, store.getLong("notification_local_time", 0));

        store.edit().putLong("notification_local_time", System.currentTimeMillis() - 31 * DAY).commit();
        before = System.currentTimeMillis();
        NotificationPermissionManager.request();
        assertTrue(store.getLong("notification_local_time", 0) >= before);
    }
}
