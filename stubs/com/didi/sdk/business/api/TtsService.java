// Stand-in for the host SDK's voice playback service: the voice bytes play as a task of the app's TTS queue (ip.TtsHelper), through the platform player.
package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.tts.queue.Priority;

import ip.TtsHelper;

/** Plays recorded voice messages as numbered tasks. */
public final class TtsService {
    private static final TtsService INSTANCE = new TtsService();

    private TtsService() {
    }

    public static TtsService getInstance() {
        return INSTANCE;
    }

    /** Returns the id of the playback task, which {@link #stopTask(int)} takes; the priority is a {@link Priority} ordinal. */
    public int playVoice(byte[] voiceData, @PlayerApi.Priority int priority, PlayerApi.Listener listener, String msgId,
                         @Nullable String extInfo) {
        Priority[] priorities = Priority.values();
        Priority p = priority >= 0 && priority < priorities.length ? priorities[priority] : Priority.PUSH_MSG;
        return TtsHelper.play(voiceData, p, listener, msgId, null, extInfo);
    }

    public void stopTask(int taskId) {
        TtsHelper.cancel(taskId);
    }
}
