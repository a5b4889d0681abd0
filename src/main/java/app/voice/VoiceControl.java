/*
 * Lifecycle operations for a voice session: start, wake up, stop, cancel, release.
 */
package app.voice;

import java.util.Map;

public interface VoiceControl {

    void cancel();

    void release();

    void stop();

    void wakeUp(Map extras);

    void start(Map extras);
}
