// Stand-in for the recorder SDK's default PCM recorder: Android's AudioRecord, 16 kHz mono 16-bit, from the microphone.
package com.didi.sdk.audiorecorder.helper.recorder.modules;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class DefaultPcmRecorder implements PcmRecorder {

    public static boolean DEBUG = false;

    private static final int SAMPLE_RATE = 16000;
    private volatile AudioRecord record;

    @Override
    public synchronized boolean start() {
        if (isRecording()) {
            return true;
        }
        try {
            int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 3200));
            record.startRecording();
        } catch (RuntimeException e) {
            stop();
            return false;
        }
        return isRecording();
    }

    @Override
    public synchronized void stop() {
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException ignore) {
            }
            record.release();
            record = null;
        }
    }

    /** Not synchronized, so that stop() ends a read that waits for the microphone. */
    @Override
    public int read(byte[] buffer, int offset, int size) {
        AudioRecord r = record;
        return r == null ? AudioRecord.ERROR_INVALID_OPERATION : r.read(buffer, offset, size);
    }

    @Override
    public synchronized boolean isRecording() {
        return record != null && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
    }
}
