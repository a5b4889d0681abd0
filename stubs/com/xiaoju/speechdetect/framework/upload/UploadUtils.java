// Stand-in for the speech-detect SDK's upload helper: the stack trace of an error as text.
package com.xiaoju.speechdetect.framework.upload;

import android.util.Log;

public final class UploadUtils {
    private UploadUtils() {}

    public static String stackTraceOf(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
