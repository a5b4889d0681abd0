// Stand-in for the speech-synthesizer SDK's buffered synthesizer base: the received audio chunks by sequence id, the read position and whether the last chunk has come.
package com.didi.speechsynthesizer.data;

import android.content.Context;
import android.util.SparseArray;

import com.didi.speechsynthesizer.config.SynthesizerConfig;

import speech.playback.AudioChunk;
import speech.playback.SynthesisCallback;

public abstract class BaseSynthesizer {
    public final Context context;
    public final SynthesizerConfig config;
    public SynthesisCallback callback;
    public final SparseArray<AudioChunk> chunks = new SparseArray<>();
    public int readIndex;
    public boolean allLoaded;
    public boolean keepChunks = true;

    public BaseSynthesizer(Context context, SynthesizerConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setCallback(SynthesisCallback callback) {
        this.callback = callback;
    }

    public void resetState() {
        synchronized (chunks) {
            chunks.clear();
        }
        readIndex = 0;
        allLoaded = false;
    }

    /** Whether the chunk after the last one read has arrived. */
    public boolean isNextBuffered() {
        synchronized (chunks) {
            return chunks.indexOfKey(readIndex + 1) >= 0;
        }
    }

    public abstract void speakText(String text, String id);

    public abstract void cancel();

    public abstract boolean hasNext();

    public abstract AudioChunk next();
}
