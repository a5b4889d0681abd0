package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.didi.sdk.business.api.KvStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On API 33+ the notification permission is asked for, and after a denial not again for 30 days. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionManagerTest {
    /**
     * One day is 86,400,000 ms.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private KvStore.Handle store;

    @Before
    public void setUp() throws ReflectiveOperationException {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are reported as disabled so that the manager has reason to ask.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // The manager keeps the store it opened first; read and reset that one, whichever test opened it.
        java.lang.reflect.Field field = NotificationPermissionManager.class.getDeclaredField("permissionStorage");
        field.setAccessible(true);
        // The field is static, hence get(null).
        store = (KvStore.Handle) field.get(null);
    }

    @After
    public void forgetDenial() {
        // A zero denial time puts the next test outside the 30-day wait, whatever this test
        // stored.
        store.putLong("notification_local_time", 0);
    }

    @Test
    public void deniedRequestIsRememberedForThirtyDays() {
        long before = System.currentTimeMillis();
        NotificationPermissionManager.request();
        // No page to ask from: the request is denied and the denial time is stored.
        assertTrue(store.getLong("notification_local_time", 0) >= before);

        // 29 days ago is inside the window, so the request does nothing and the time stays as set.
        long recent = System.currentTimeMillis() - 29 * DAY;
        store.putLong("notification_local_time", recent);
        NotificationPermissionManager.request();
        assertEquals(recent, store.getLong("notification_local_time", 0));

        // 31 days ago is past the window, so it asks again and stores a new denial time.
        store.putLong("notification_local_time", System.currentTimeMillis() - 31 * DAY);
        before = System.currentTimeMillis();
        NotificationPermissionManager.request();
        assertTrue(store.getLong("notification_local_time", 0) >= before);
    }
}
