/*
 * Wakes the screen and dismisses the keyguard through the platform power and keyguard services.
 * One instance is created lazily from the application context. Its constructor prepares a
 * bright-screen wake lock that turns the screen on when acquired and keeps it on briefly after
 * release. unlockIfScreenOff checks the screen state before disabling the keyguard.
 */
package app.log;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.peltelin.driver.util.SystemServiceUtil;

public class ScreenWakeHelper {

    public static ScreenWakeHelper instance = null;
    public Context context;

    public ScreenWakeHelper(Context context) {
        this.context = context;
        PowerManager powerManager = (PowerManager) SystemServiceUtil.getSystemService(context, Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP |
                    PowerManager.ON_AFTER_RELEASE, "WakeLock");
        }
    }

    public static synchronized ScreenWakeHelper getInstance(Context mContext) {
        if (null == instance) {
            // Keeping the application context rather than the caller's stops the shared instance
            // from holding an activity.
            instance = new ScreenWakeHelper(mContext.getApplicationContext());
        }
        return instance;
    }

    /**
     * Clears the shared instance, so the next getInstance builds a new helper.
     */
    public void releaseInstance() {
        if (context != null) {
            context = null;
        }

        if (instance != null) {
            instance = null;
        }
    }

    public void unlockIfScreenOff() {
        if (!isScreenOn()) {
            disableKeyguard();
        }
    }

    /**
     * Null when the power service was unavailable at construction, and then both lock methods do
     * nothing.
     */
    public PowerManager.WakeLock wakeLock = null;

    public void acquireWakeLock() {

        // Wake locks count acquires by default; acquiring only when not held keeps the count at
        // one, so a single release frees the lock.
        if (null != wakeLock && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public boolean isScreenOn() {
        PowerManager powerManager = (PowerManager) SystemServiceUtil.getSystemService(context, Context.POWER_SERVICE);

        // Reports the screen as off when the power service can't be obtained.
        return null != powerManager && powerManager.isScreenOn();
    }

    public void releaseWakeLock() {

        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
        }

    }

    @SuppressLint("MissingPermission")
    public final void disableKeyguard() {
        final KeyguardManager km = (KeyguardManager) SystemServiceUtil.getSystemService(context, Context.KEYGUARD_SERVICE);
        if (km != null) {
            KeyguardManager.KeyguardLock kl;
            String manufacturer = Build.MANUFACTURER;
            // The lock tag depends on the lower-cased manufacturer name prefix.
            if (!(manufacturer.toLowerCase().startsWith("moto") || manufacturer.toLowerCase().startsWith("samsung"))) {
                kl = km.newKeyguardLock("Tag For Debug");
            } else {
                kl = km.newKeyguardLock("Charge");
            }
            try {
                kl.disableKeyguard();
            } catch (SecurityException localSecurityException) {
                // A missing permission is ignored.
            }
        }
    }
}
