package speech.playback;

import com.didi.speechsynthesizer.data.BaseSynthesizer;

/**
 * Receives progress, errors and audio data from a synthesizer.
 */
public interface SynthesisCallback {

    void onProgress(BaseSynthesizer synthesizer, int progress);

    void onError(BaseSynthesizer synthesizer, int error, String description);

    /**
     * Audio data callback; {@code bLast} marks the final chunk.
     */
    void onAudioData(BaseSynthesizer synthesizer, byte[] audioData,
                     boolean bLast);
}
