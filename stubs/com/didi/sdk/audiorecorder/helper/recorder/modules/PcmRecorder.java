// Stand-in for the recorder SDK's PCM recorder type: a microphone source that starts and stops.
package com.didi.sdk.audiorecorder.helper.recorder.modules;

public interface PcmRecorder {

    /** True when the microphone is recording after the call. */
    boolean start();

    void stop();

    boolean isRecording();
}
