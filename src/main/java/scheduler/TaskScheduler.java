/*
 * Starts one background HandlerThread lazily, on the first post, postDelayed or cancel, and reuses
 * its Handler afterwards. Tasks run one at a time in posting order, with delayed ones placed by
 * due time.
 */
package scheduler;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One worker thread for small tasks, run in the order they are posted.
 */
public final class TaskScheduler {
    private static Handler handler;

    private TaskScheduler() {
    }

    /**
     * Synchronized so that two first callers cannot both start a thread.
     */
    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("task-scheduler");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void post(Runnable task) {
        handler().post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler().postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        // removeCallbacks drops every pending post of this same Runnable instance.
        handler().removeCallbacks(task);
    }
}
