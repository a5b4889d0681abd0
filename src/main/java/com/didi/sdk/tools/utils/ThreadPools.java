package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/** Delayed tasks that touch views: they run on the main thread and can be taken back. */
public final class ThreadPools {

    /**
     * This handler is separate from the one in Schedulers. removeRunnable only drops tasks posted
     * through this class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadPools() {
    }

    /** Runs the task on the main thread after {@code delayMillis}. A null task is ignored. */
    public static void submitRunnableDelayed(@Nullable Runnable task, long delayMillis) {
        if (task != null) {
            // The delay is counted in uptime, so time spent in deep sleep does not count towards
            // it.
            MAIN.postDelayed(task, delayMillis);
        }
    }

    /** Drops the task if it has not run yet. */
    public static void removeRunnable(@Nullable Runnable task) {
        if (task != null) {
            MAIN.removeCallbacks(task);
        }
    }
}
