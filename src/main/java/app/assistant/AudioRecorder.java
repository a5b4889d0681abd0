/*
 * Declares what a recorder must offer: set the format, output path, volume, mute and callback,
 * then start, pause, query and stop it.
 */
package app.assistant;

public interface AudioRecorder {
    void report(String rule, String msg);

    void setCallback(boolean fromCar, Action callback);

    void setMode(int pcmFormat);

    void setMuted(boolean muted);

    void setOutputPath(String path);

    void setVolume(float volume);

    void start();

    boolean isRecording();

    void stop();

    void setPaused(boolean b);
}
