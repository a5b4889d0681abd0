package com.peltelin.driver.app.third.log;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** LOG-3: after the log SDK is set up, a crash is logged with the app and device description before the previous handler runs. */
@RunWith(RobolectricTestRunner.class)
public class LogInitHelperTest {

    @Test
    public void aCrashIsLoggedWithItsDescriptionThenHandedOn() {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn[0] = throwable);
        try {
            LogInitHelper.initLog(RuntimeEnvironment.getApplication());
            IllegalStateException crash = new IllegalStateException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertSame(crash, handedOn[0]);
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("crash");
            String line = logs.get(logs.size() - 1).msg;
            assertTrue(line, line.startsWith("package: com.") && line.contains("IllegalStateException: boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
