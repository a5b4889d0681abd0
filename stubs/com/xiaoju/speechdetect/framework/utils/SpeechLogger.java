// Stand-in for the speech-detect SDK's logger: writes to logcat.
package com.xiaoju.speechdetect.framework.utils;

import android.util.Log;

public final class SpeechLogger {
    private SpeechLogger() {}

    public static void logI(String msg) {
        Log.i("SpeechDetect", msg);
    }

    public static void logV(String msg) {
        Log.v("SpeechDetect", msg);
    }

    public static void logD(String msg) {
        Log.d("SpeechDetect", msg);
    }

    public static void logE(String msg) {
        Log.e("SpeechDetect", msg);
    }
}
