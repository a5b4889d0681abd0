/*
 * Measures how long each activity takes from onActivityCreated to its next onActivityResumed and
 * logs it through RuntimeLogger, once init has registered the lifecycle callbacks.
 */
package monitor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.didi.sdk.business.api.ActivityLifecycleCallbacksAdapter;

import java.util.Map;
import java.util.WeakHashMap;

import app.safety3.SafetyMode;
import logging.RuntimeLogger;

/** Page-speed monitor: with last run's page-speed flag on, logs each page's create-to-resume time. */
public final class RuntimeMonitor {
    private static final RuntimeMonitor INSTANCE = new RuntimeMonitor();
    /**
     * Weak keys let a destroyed activity that never resumed drop out instead of being held.
     */
    private final Map<Activity, Long> created = new WeakHashMap<>();
    private boolean started;

    public static RuntimeMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // Registration happens at most once, and only when SafetyMode.pageSpeedEnable is set and
        // the application context is an Application; otherwise init does nothing and may be called
        // again later.
        if (started || !SafetyMode.pageSpeedEnable || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        started = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                created.put(activity, SystemClock.elapsedRealtime());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Removing the entry means only the first resume after creation is logged: created
                // at 1000 ms and resumed at 1350 ms logs 350 ms, while a later resume finds no
                // start time.
                Long start = created.remove(activity);
                if (start != null) {
                    RuntimeLogger.getInstance().info("runtime-page ", activity.getClass().getSimpleName()
                            + " shown in " + (SystemClock.elapsedRealtime() - start) + " ms");
                }
            }
        });
    }
}
