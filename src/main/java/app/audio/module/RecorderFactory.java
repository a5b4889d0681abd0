/*
 * Each call returns a new DefaultPcmRecorder, whatever RecorderConfig is passed in.
 */
package app.audio.module;

import com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder;
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;

import config.RecorderConfig;

public class RecorderFactory {

    public PcmRecorder createRecorder(RecorderConfig config) {
        return new DefaultPcmRecorder();
    }
}
