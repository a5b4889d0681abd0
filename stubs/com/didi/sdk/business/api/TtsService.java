// Stand-in for the host SDK's voice playback service. The audio engine is not rebuilt: playback is a task of TtsPlayer.
package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

/** Plays recorded voice messages as numbered tasks. */
public final class TtsService {
    private static final TtsService INSTANCE = new TtsService();

    private TtsService() {
    }

    public static TtsService getInstance() {
        return INSTANCE;
    }

    /** Returns the id of the playback task, which {@link #stopTask(int)} takes. */
    public int playVoice(byte[] voiceData, @PlayerApi.Priority int priority, PlayerApi.Listener listener, String msgId,
                         @Nullable String extInfo) {
        return TtsPlayer.getInstance().speak("voice message " + msgId + " (" + voiceData.length + " bytes)", priority);
    }

    public void stopTask(int taskId) {
        TtsPlayer.getInstance().stop(taskId);
    }
}
