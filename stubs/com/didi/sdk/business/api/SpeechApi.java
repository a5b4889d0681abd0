// Stand-in for the host SDK's speech API: texts are spoken through TtsPlayer.
package com.didi.sdk.business.api;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/** Speaks a text at a priority resolved from the server's voice level. */
public final class SpeechApi {
    private static final SpeechApi INSTANCE = new SpeechApi();

    private SpeechApi() {
    }

    public static SpeechApi getInstance() {
        return INSTANCE;
    }

    public void speak(@Nullable String text, int priority) {
        if (!TextUtils.isEmpty(text)) {
            TtsPlayer.getInstance().speak(text, priority);
        }
    }

    /** The player priority of a voice level: the level itself, never below 0. */
    public int resolvePriority(int voiceLevel) {
        return Math.max(voiceLevel, 0);
    }
}
