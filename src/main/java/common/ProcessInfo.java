/*
 * Returns whatever ProcessHelper.getProcessName reports for the given context; the class cannot be
 * instantiated.
 */
package common;

import android.content.Context;

import process.ProcessHelper;

/** The app's main process name. */
public final class ProcessInfo {
    private ProcessInfo() {
    }

    public static String getMainProcessName(Context context) {
        return ProcessHelper.getProcessName(context);
    }
}
