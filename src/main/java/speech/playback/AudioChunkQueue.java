/*
 * Contract for reading buffered audio chunks one at a time and feeding in raw audio bytes.
 */
package speech.playback;

public interface AudioChunkQueue {
    boolean hasNext();

    AudioChunk next();

    void setEnabled(boolean enabled);

    void reset();

    void enqueue(byte[] audioData);
}
