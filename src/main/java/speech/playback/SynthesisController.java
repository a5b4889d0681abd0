/*
 * Contract for driving speech synthesis of identified utterances, controlling and querying their
 * queue, and connecting a result callback and the audio chunk queue.
 */
package speech.playback;

public interface SynthesisController {

    void speakText(String text, String utteranceId);

    void cancel();

    void setPaused(boolean paused);

    int findIndex(String utteranceId);

    int queryCount(boolean includeCurrent);

    void clear();

    void setAutoPlay(boolean autoPlay);

    void setCallback(SynthesisCallback callback);

    AudioChunkQueue getChunkQueue();
}
