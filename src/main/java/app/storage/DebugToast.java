/*
 * Shows a short toast when an assertion fails, but only once checkDebuggable has found the app
 * debuggable.
 */
package app.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.didichuxing.tracklib.SecurityTracker;

public class DebugToast {
    /**
     * Stays false until checkDebuggable sets it, so assertion toasts are off by default.
     */
    public static boolean debugEnabled = false;

    public static void checkDebuggable(Context context) {
        // Any Throwable is swallowed, and debugEnabled then keeps whatever value it had before.
        try {
            debugEnabled = context.getApplicationInfo() != null &&
                    (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable ignored) {
        }
    }

    public static void showAssertion(boolean condition, String message) {
        if (debugEnabled && (!condition)) {
            // The instanceof test also rejects a null instance. The toast uses the tracker's
            // stored context, and nothing is shown if that context is null.
            if (SecurityTracker.getInstance() instanceof SecurityTracker) {
                if (((SecurityTracker) SecurityTracker.getInstance()).getContext() != null) {
                    Toast.makeText(((SecurityTracker) SecurityTracker.getInstance()).getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public static void checkAssert(boolean condition, String assertMsg) {
    }
}
