// Stand-in for the speech-synthesizer SDK's network synthesis engine: nothing is synthesised; it holds the text of the current request and whether it runs, and the chunks a run or test feeds reach the synthesizer through onChunkReceived.
package synthesis;

import android.content.Context;

import com.didi.speechsynthesizer.config.SynthesizerConfig;

import com.didi.speechsynthesizer.data.BaseSynthesizer;
import speech.playback.SynthesisCallback;

public class SynthesisEngine {
    private final BaseSynthesizer owner;
    private String text;
    private boolean running;

    public SynthesisEngine(Context context, SynthesizerConfig config, BaseSynthesizer owner, SynthesisCallback callback) {
        this.owner = owner;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void start() {
        running = text != null && !text.isEmpty();
        if (!running) {
            owner.callback.onError(owner, 1, "empty text");
        }
    }

    public void stop() {
        running = false;
    }

    public void reset() {
        running = false;
        text = null;
    }
}
