// Stand-in for the capture SDK's thread helper: a main-looper handler and one work-thread handler.
package threading;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class ThreadUtils {
    private static Handler main;
    private static Handler work;

    private ThreadUtils() {
    }

    public static synchronized Handler mainHandler() {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    public static synchronized Handler workHandler() {
        if (work == null) {
            HandlerThread thread = new HandlerThread("onesdk-work");
            thread.start();
            work = new Handler(thread.getLooper());
        }
        return work;
    }
}
