package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.model.TrackData;

import java.util.Queue;

/** The safety tracker's preferences file and queue pruning. */
public final class TrackerUtils {
    public static final String PREFS_NAME = "security_tracker";

    private TrackerUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE: only this app can read the file.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    /** Drops items from the head of the queue while they are at least expiryMillis old. */
    public static <T extends TrackData> void removeExpired(Queue<T> queue, long expiryMillis) {
        long now = System.currentTimeMillis();
        T head;
        // Stops at the first item that is still fresh, so the queue must be in time order. For
        // example, expiry 60000 drops a head stamped exactly 60000 ms ago.
        while ((head = queue.peek()) != null && now - head.getTimeStamp() >= expiryMillis) {
            queue.poll();
        }
    }
}
