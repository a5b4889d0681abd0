/*
 * Keeps one static Handler bound to the main looper so that any thread can post, delay, reschedule
 * or cancel Runnables on the main thread. Each method checks that handler is not null first,
 * returning false or doing nothing if it is.
 */
package alratro;

import android.os.Handler;
import android.os.Looper;

public class MainThread
{
    /**
     * Created when the class is first loaded, and Looper.getMainLooper makes posted work run on
     * the UI thread whichever thread calls in.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Object lock = new Object();

    public final static Handler getHandler()
    {
        return handler;
    }

    public static void cancel(Runnable runnable)
    {
        if(handler == null)
        {
            return;
        }

        handler.removeCallbacks(runnable);
    }

    public final static boolean postDelayed(Runnable runnable, long delayMillis)
    {

        if(handler == null)
        {
            return false;
        }

        return handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Removing pending copies before posting makes repeated calls debounce: repost(r, 500) at 0 ms
     * and again at 300 ms runs r once, at 800 ms.
     */
    public final static boolean repost(Runnable runnable, long delayMillis)
    {
        if(handler == null)
        {
            return false;
        }

        handler.removeCallbacks(runnable);
        return handler.postDelayed(runnable, delayMillis);
    }

    public final static boolean post(Runnable runnable)
    {
        if(handler == null)
        {
            return false;
        }

        return handler.post(runnable);
    }
}
