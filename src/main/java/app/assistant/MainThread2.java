/*
 * Wraps one Handler bound to the main Looper, so any thread can queue, delay, cancel or run work
 * on the main thread.
 */
package app.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThread2 {
    public final static Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // A null runnable or a negative delay is dropped without any error and never reaches the
        // Handler.
        if (runnable == null || delayMillis < 0) {
            return;
        }
        handler.postDelayed(runnable, delayMillis);
    }

    public static void sendDelayedMessage(int what, Runnable runnable, long delayMillis) {
        if (runnable == null || delayMillis < 0) {
            return;
        }
        // The message carries the runnable as its callback. Setting what lets removeMessages(what)
        // cancel it later by that id.
        Message msg = Message.obtain(handler, runnable);
        msg.what = what;
        handler.sendMessageDelayed(msg, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public static Looper getLooper() {
        return handler.getLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        if (runnable != null) {
            // On the main looper the runnable runs at once and finishes before this returns. From
            // any other thread it is only queued and runs later.
            if (Looper.myLooper() == handler.getLooper()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }
}
