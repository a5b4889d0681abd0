// Stand-in for the voice assistant SDK's record-source helper: the microphone is taken by an outer recorder while the app's audio-record service records.
package com.didi.map.sdk.assistant.recordsource;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;

public class RecordSourceHelper {

    public static boolean isOuterRecording() {
        return AudioRecordService.getInstance().isRecording();
    }
}
