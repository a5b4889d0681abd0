// Stand-in for the location SDK's thread dispatchers: the main one posts to the main looper, the
// background one to a worker HandlerThread.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class ThreadDispatcher {
    private static volatile ThreadDispatcher mainDispatcher;
    private static ThreadDispatcher backgroundDispatcher;

    private final Handler handler;

    private ThreadDispatcher(Looper looper) {
        handler = new Handler(looper);
    }

    public static ThreadDispatcher getMainDispatcher() {
        ThreadDispatcher dispatcher = mainDispatcher;
        if (dispatcher == null || dispatcher.handler.getLooper() != Looper.getMainLooper()) {
            dispatcher = new ThreadDispatcher(Looper.getMainLooper());
            mainDispatcher = dispatcher;
        }
        return dispatcher;
    }

    public static synchronized ThreadDispatcher getBackgroundDispatcher() {
        if (backgroundDispatcher == null) {
            HandlerThread thread = new HandlerThread("loc-background");
            thread.start();
            backgroundDispatcher = new ThreadDispatcher(thread.getLooper());
        }
        return backgroundDispatcher;
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    /** True while the dispatcher's thread runs. */
    public boolean isReady() {
        return handler.getLooper().getThread().isAlive();
    }

    public boolean isAvailable() {
        return isReady();
    }
}
