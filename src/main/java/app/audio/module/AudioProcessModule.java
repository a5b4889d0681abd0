/*
 * Base class for audio modules with a start and stop lifecycle. Subclasses supply performStart and
 * performStop, and the final synchronized start and stop run them only when mIsStarted shows a
 * state change. The class also holds the error and state listeners set from outside.
 */
package app.audio.module;

import com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder;

import logging.AudioLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AudioProcessModule implements ModuleContracts.AudioModule, ModuleContracts.ModuleConsumer {

    /**
     * Concatenating this uses toString, which by default includes an identity hash, so log lines
     * from different instances can be told apart.
     */
    public final String logPrefix = "AudioProcessModule(" + this + ") -> ";
    public RecorderController.RecorderErrorListener mErrorListener;/*外部错误监听外*/
    public RecorderController.StateListener mStateListener;
    public AtomicBoolean mIsStarted = new AtomicBoolean(false);/*是否启动监听*/

    @Override
    public final synchronized boolean isStarted() {
        boolean isStarted = mIsStarted.get();
        if (DefaultPcmRecorder.DEBUG) AudioLogger.log(logPrefix + "isStarted: " + isStarted);
        return isStarted;
    }

    @Override
    public final void setErrorListener(RecorderController.RecorderErrorListener listener) {
        this.mErrorListener = listener;
    }

    public void notifyError(int code) {
        // The field is read once into a local, so a listener cleared by another thread between the
        // null check and the call cannot cause a NullPointerException.
        RecorderController.RecorderErrorListener listener = mErrorListener;
        if (listener != null) {
            listener.onError(code);
        }
    }

    public final void setStateListener(RecorderController.StateListener listener) {
        this.mStateListener = listener;
    }

    @Override
    public final synchronized void start() {
        AudioLogger.log(logPrefix + "start -> mIsStarted = " + mIsStarted.get());
        if (!mIsStarted.get()) {
            AudioLogger.log(logPrefix + "start -> performStart");
            boolean started = performStart();
            AudioLogger.log(logPrefix + "start -> performStart2");
            // A false result leaves the flag false, so a later start() calls performStart again.
            mIsStarted.set(started);
            AudioLogger.log(logPrefix + "start -> mIsStarted = " + mIsStarted.get());
        }
    }

    @Override
    public final synchronized void stop() {
        AudioLogger.log(logPrefix + "stop -> mIsStarted = " + mIsStarted.get());
        if (mIsStarted.get()) {
            // Clearing the flag first means performStop sees the module as stopped, and the flag
            // stays false even if performStop throws.
            mIsStarted.set(false);
            AudioLogger.log(logPrefix + "stop -> mIsStarted = " + mIsStarted.get());

            AudioLogger.log(logPrefix + "stop -> performStop");
            performStop();
            AudioLogger.log(logPrefix + "stop -> performStop2");
        }
    }


    /**
     * 执行启动
     *
     * @return true 启动成功，其它启动失败
     */
    public abstract boolean performStart();

    /**
     * 执行结束
     */
    public abstract void performStop();

}
