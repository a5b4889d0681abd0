package process;

import android.content.Context;

/** Process names of the app. */
public final class ProcessHelper {

    private ProcessHelper() {
    }

    /** The name of the app's main process (the package name unless the manifest sets another). */
    public static String getProcessName(Context context) {
        // processName can be null, and the package name is used then.
        String name = context.getApplicationInfo().processName;
        return name != null ? name : context.getPackageName();
    }
}
