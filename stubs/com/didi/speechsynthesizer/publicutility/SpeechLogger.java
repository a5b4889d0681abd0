// Stand-in for the speech-synthesizer SDK's logger: writes to logcat.
package com.didi.speechsynthesizer.publicutility;

import android.util.Log;

public final class SpeechLogger {
    private SpeechLogger() {}

    public static void logI(String msg) {
        Log.i("SpeechSynthesizer", msg);
    }

    public static void logV(String msg) {
        Log.v("SpeechSynthesizer", msg);
    }
}
