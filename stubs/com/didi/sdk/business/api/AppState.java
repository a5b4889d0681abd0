// Stand-in for the host SDK's app state: whether the app is in the foreground, and who is told when that changes.
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.peltelin.driver.app.HHDriverApplication;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The app is in the foreground while one of its activities is started (HHDriverApplication.isRunningInForeground). */
public final class AppState {
    private static final AppState INSTANCE = new AppState();

    private final Foreground foreground = new Foreground();

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }

    public Foreground getForeground() {
        return foreground;
    }

    public static final class Foreground {
        private final Set<Listener> listeners = new CopyOnWriteArraySet<>();
        private boolean watching;
        private boolean lastForeground;

        Foreground() {
        }

        public boolean isForeground() {
            HHDriverApplication app = HHDriverApplication.getInstance();
            return app != null && app.isRunningInForeground();
        }

        /** The listener is told of each later switch between foreground and background. */
        public void addListener(Listener listener) {
            watch();
            listeners.add(listener);
        }

        /**
         * Watches activity starts and stops. The application's own callbacks, registered first, have already counted
         * the activity when these run, so isForeground() tells the state after the change.
         */
        private synchronized void watch() {
            if (watching) {
                return;
            }
            Application app = ActivityHostApi.getInstance().getApplication();
            if (app == null) {
                return;
            }
            watching = true;
            lastForeground = isForeground();
            app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    check();
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    check();
                }
            });
        }

        private void check() {
            boolean now = isForeground();
            if (now == lastForeground) {
                return;
            }
            lastForeground = now;
            for (Listener listener : listeners) {
                listener.onVisibilityChanged(now);
            }
        }

        public interface Listener {
            void onVisibilityChanged(boolean isForeground);
        }
    }
}
