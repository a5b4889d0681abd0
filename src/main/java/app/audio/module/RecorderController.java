/*
 * Declares the controls of a recorder: start, stop and cancel recording, query isRecording, set
 * the state, lifecycle and error listeners, and release. Nested interfaces define the callbacks,
 * which report recording state as a boolean, errors as int codes, wake words, results and their
 * errors as strings, and finished recordings as RecordResult.
 */
package app.audio.module;

import com.didi.sdk.audiorecorder.model.RecordResult;

/**
 * 语音录制模块
 */
public interface RecorderController {

    /**
     * 开始录音
     */
    void startRecording();

    /**
     * 停止录音
     */
    void stopRecording();

    /**
     * 中断录音
     */
    void cancelRecording();

    /**
     * 是否正在录音
     * @return true: 录音中
     */
    boolean isRecording();

    /**
     * 设置录音状态改变监听
     * @param listener 监听器
     */
    void setStateListener(StateListener listener);

    /**
     * 设置录音生命周期改变监听
     *
     * @param listener 监听器
     */
    void setLifecycleListener(LifecycleListener listener);

    /**
     * 释放
     */
    void release();

    /**
     * 设置录音错误监听器
     *
     * @param listener 监听器
     */
    void setErrorListener(RecorderErrorListener listener);

    interface ListenerRegistry {
        void addWakeListener(WakeListener listener);
        void addPcm16kCallback(ModuleContracts.Pcm16kCallback callback);
        void addVadListener(VadListener listener);
        void addResultListener(ResultListener listener);
    }
    /**
     * AudioProcessModule keeps one of these in mStateListener through its final setStateListener.
     */
    interface StateListener {
        void onStateChanged(boolean isRecording);
    }

    interface LifecycleListener {
        void onStart();

        void onStop();

        void onPause();

        void onResume();
    }

    /**
     * AudioProcessModule stores one of these and passes it the int given to notifyError.
     */
    interface RecorderErrorListener {
        void onError(int code);
    }

    interface WakeListener {
        void onWakeDetected(String wakeWord);
        void onWakeError(String error);
    }

    interface VadListener {
        void onVadChanged(int vadStatus);
    }

    interface ResultListener {
        void onResult(String text);
        void onResultError(String text);
    }

    interface SilenceListener {
        void onSilence();
    }

    /**
     * Because it extends LifecycleListener, an implementer must also handle onStart, onStop,
     * onPause and onResume besides the frames.
     */
    interface AudioFrameListener extends LifecycleListener {

        /**
         * 返回语音帧
         *
         * @param data   帧数据
         * @param len    数据长度
         * @param volume 音量
         */
        void onAudioFrame(byte[] data, int len, int volume);
    }

    interface RecordListener {
        void onRecordResult(RecordResult result);
        void onRecordError(String error);
    }

}
