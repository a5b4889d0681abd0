// Stand-in for the recorder SDK's PCM recorder type: a microphone source that starts, gives PCM and stops.
package com.didi.sdk.audiorecorder.helper.recorder.modules;

public interface PcmRecorder {

    /** True when the microphone is recording after the call. */
    boolean start();

    void stop();

    /** Waits for the microphone's PCM; the bytes read, or a negative error once stopped. */
    int read(byte[] buffer, int offset, int size);

    boolean isRecording();
}
