/*
 * Holds the shared state of a speech synthesizer, including its publicly writable status flags,
 * config, output sink and listener, and maps the control interface's pause and stop onto playback
 * hooks. start is left to subclasses, and both hooks do nothing unless overridden. Only closed is
 * volatile, so writes to it become visible across threads.
 */
package tts;

import com.didi.speechsynthesizer.config.SynthesizerConfig;
import com.didi.speechsynthesizer.data.DataSink;

/**
 * TTS 合成器抽象类
 */
public abstract class AbstractSynthesizer implements SynthesizerControl {

    /**
     * Static and public, so any code can change this default for every synthesizer at once; it
     * starts at 3.
     */
    public static int defaultRetries = 3;

    public static int getDefaultRetries() {
        return defaultRetries;
    }

    /**
     * 合成器是否暂停
     */
    public boolean paused = false;

    /**
     * 准备就绪标志
     */
    public boolean ready = false;

    /**
     * 合成器是否正忙
     */
    public boolean busy = false;

    /**
     * 合成是否已经开始
     */
    public boolean started = false;

    /**
     * 是否已经被初始化
     */
    public boolean initialized = false;

    /**
     * 合成器配置信息
     */
    public SynthesizerConfig config;

    /**
     * 输出数据接收器
     */
    public DataSink dataSink;

    /**
     * 是否被强制停止
     */
    public volatile boolean closed = false;

    /**
     * 合成器状态监听器
     */
    public SynthesizerListener listener;

    /**
     * 合成器是否可用
     */
    public boolean enabled;

    /**
     * 暂停合成及播放
     */
    @Override
    public void pause() {
        // Passes force=true and stopInstantly=false; the base hook is empty, so pausing does
        // nothing without an override.
        pausePlayback(true, false);
    }

    /**
     * 停止合成
     */
    @Override
    public void stop() {
        // Passes sendClientStop=true to a hook that is empty here, so stopping relies on a
        // subclass override.
        stopPlayback(true);
    }

    /**
     * 停止播放
     */
    @Deprecated
    public void stopPlayback(boolean sendClientStop) {
    }

    /**
     * 暂停播放
     */
    @Deprecated
    public void pausePlayback(boolean force, boolean stopInstantly) {
    }

}
