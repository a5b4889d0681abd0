/*
 * Public-field holder for one audio block; a negative seqId marks the final chunk.
 */
package speech.playback;

public class AudioChunk {
    public byte[] audioData;
    public int status;
    public String label;
    public int seqId;
    public String sessionId;
    public int position;
    public int progress;
}
