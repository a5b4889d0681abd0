package com.didi.sdk.tools.utils;

import android.content.Context;
import android.media.AudioManager;

/** Device states that keep an order from being shown. */
public final class AppStateUtils {
    private AppStateUtils() {
    }

    public interface Checker {
        boolean isEnabled(Context context);
    }

    /** In a phone or VoIP call, as the audio mode tells. */
    public static final class CallState {
        public static final Checker checker = context -> {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Without an AudioManager the mode counts as normal, so the device is taken as not in
            // a call.
            int mode = am == null ? AudioManager.MODE_NORMAL : am.getMode();
            // IN_CALL covers phone calls; IN_COMMUNICATION covers VoIP calls.
            return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
        };

        private CallState() {
        }
    }
}
