package permission;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * Whether the user restricted the app's background work, which stops background location.
 */
public class BackgroundLocationHelper {
    public static boolean isBackgroundLocationRestricted(Context context) {
        // isBackgroundRestricted exists only from API 28, so older systems always report no
        // restriction.
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager also counts as not restricted.
        return manager != null && manager.isBackgroundRestricted();
    }
}
