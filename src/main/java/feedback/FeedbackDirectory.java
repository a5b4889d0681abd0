/*
 * Holds a static handle to a "feedback" folder under the app cache directory, created by init;
 * getDir gives null until init runs with a non-null context.
 */
package feedback;

import android.content.Context;

import java.io.File;

public class FeedbackDirectory {
    public static File dir;

    public static void ensureDir(File dir) {
        if (!dir.exists()) dir.mkdirs();
    }

    public static void init(Context context) {
        if (context == null) return;
        File dir = context.getCacheDir();
        ensureDir(FeedbackDirectory.dir = new File(dir, "feedback"));
    }

    public static File getDir() {
        return dir;
    }
}
