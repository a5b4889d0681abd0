/*
 * Exposes one process-wide audio recording service that forwards every call to a provider
 * implementation found through ProviderLoader. The provider is looked up once, when the singleton
 * is first built, and is held in a final field, so every later call reaches that same object. Each
 * method first checks that a provider exists. Without one, void methods do nothing and boolean
 * queries return false, so callers get no exception and no callback.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.fragment.app.FragmentActivity;

import serviceloader.ProviderLoader;

/**
 * 语音录制服务
 */
public final class AudioRecordService implements AudioRecordServiceProvider {


    /**
     * 语音录制服务单例
     * @return
     */
    public static final AudioRecordService getInstance() {
        // Reading Singleton.INSTANCE makes the JVM initialize the nested class on first use, which
        // builds the instance lazily and exactly once without explicit locking.
        return Singleton.INSTANCE;
    }

    /**
     * Final and set only in the constructor, so the provider chosen at first access stays for the
     * life of the process.
     */
    public final AudioRecordServiceProvider provider;

    public static final class Singleton {

        public static final AudioRecordService INSTANCE = new AudioRecordService();

        private Singleton() {}
    }

    private AudioRecordService() {
        // The lookup runs once, inside the singleton's construction, and never again, so the
        // result is the provider for the whole process.
        provider = ProviderLoader.load(AudioRecordServiceProvider.class).get();
    }

    /**
     * @param listener 设置上传监听
     */
    @Override
    public final void addUploadListener(AudioRecordUploadListener listener) {

        // If the provider is null, the listener is not registered, and nothing reports that it was
        // dropped.
        if (provider != null) {

            provider.addUploadListener(listener);
        }
    }

    /**
     * @return 是否在录制中
     */
    @Override
    public final boolean isRecording() {

        // Short-circuit evaluation keeps the provider from being touched when it is null; the
        // answer is then false.
        return provider != null && provider.isRecording();
    }

    @Override
    public final boolean isMicEnabled() {
        return provider != null && provider.isMicEnabled();
    }

    /**
     * 是否初始化完成
     * @return
     */
    @Override
    public final boolean isInitialized() {

        // With no provider this returns false, the same as an uninitialized provider, so the two
        // cases look identical to callers.
        return provider != null && provider.isInitialized();
    }

    /**
     * @param config 录制参数配置
     * @param serviceConfig 服务配置
     */
    @Override
    public final void init(AudioRecordConfig config,
                           AudioRecordServiceConfig serviceConfig) {

        // Without a provider, init is silently skipped, and later start or stop calls are skipped
        // too.
        if (provider != null) {

            provider.init(config, serviceConfig);
        }
    }

    /**
     * @param listener 设置语音录制状态变化监听
     */
    @Override
    public final void setStateListener(AudioRecordStateListener listener) {

        if (provider != null) {

            provider.setStateListener(listener);
        }
    }

    /**
     * 检查当前权限状态
     * @param scene 录音使用场景
     * @param activity 上下文
     * @param callback 结果监听
     */
    @Override
    public final void checkMicPermission(final int scene,
                                         final FragmentActivity activity,
                                         final MicPermissionCheckCallback callback) {

        if (provider != null) {

            // When the provider is null, the callback is never invoked, so a caller that waits for
            // the permission result would wait with no answer.
            provider.checkMicPermission(scene, activity, callback);
        }
    }

    /**
     * 当前录音状态
     */
    @Override
    public final boolean isSupported() {

        // Returns false both when no provider exists and when the provider reports no support;
        // callers can check this before start().
        return provider != null
                && provider.isSupported();
    }

    @Override
    public final void start() {

        if (provider != null) {

            provider.start();
        }
    }

    /**
     * @param listener 设置语音录制失败结果监听
     */
    @Override
    public final void setErrorListener(AudioRecordErrorListener listener) {

        if (provider != null) {

            provider.setErrorListener(listener);
        }
    }

    /**
     * 申请权限, 由具体的实现里显示申请框等提示UI
     *
     * @param activity 上下文
     * @param callback 结果监听
     */
    @Override
    public final void requestMicPermission(FragmentActivity activity,
                                           MicPermissionCheckCallback callback) {

        if (provider != null) {

            // As with the permission checks, a missing provider means the callback is never called
            // and no request UI appears.
            provider.requestMicPermission(activity, callback);
        }
    }

    @Override
    public final void stop() {

        if (provider != null) {

            provider.stop();
        }
    }

    /**
     * 暂停
     */
    @Override
    public final void pause() {

        if (provider != null) {

            provider.pause();
        }
    }

    /**
     * @param maxDuration 设置单位最大录制时长
     */
    @Override
    public final void setMaxDuration(long maxDuration) {

        // The value is passed on unchanged; this wrapper does no range check, not even for zero or
        // a negative number.
        if (provider != null) {

            provider.setMaxDuration(maxDuration);
        }
    }

    /**
     * @param listener 设置语音录制时长改变监听
     */
    @Override
    public final void setDurationListener(AudioRecordDurationListener listener) {

        if (provider != null) {

            provider.setDurationListener(listener);
        }
    }

    /**
     * @param listener 移除语音录制状态监听
     */
    @Override
    public final void removeStateListener(AudioRecordStateListener listener) {

        if (provider != null) {

            provider.removeStateListener(listener);
        }
    }

    /**
     * @param listener 移除语音录制错误监听
     */
    @Override
    public final void removeErrorListener(AudioRecordErrorListener listener) {

        if (provider != null) {

            provider.removeErrorListener(listener);
        }
    }

    /**
     * 异步检查当前权限状态
     * @param scene 录音使用场景
     * @param activity 上下文
     * @param callback 结果监听
     */
    @Override
    public final void checkMicPermissionAsync(final int scene,
                                              final FragmentActivity activity,
                                              final MicPermissionCheckCallback callback) {

        if (provider != null) {

            // The same null rule applies here as for checkMicPermission: with no provider, nothing
            // runs and the callback never fires.
            provider.checkMicPermissionAsync(scene, activity, callback);
        }
    }

    /**
     * @param listener 移除语音录制时长改变监听
     */
    @Override
    public final void removeDurationListener(AudioRecordDurationListener listener) {

        if (provider != null) {

            provider.removeDurationListener(listener);
        }
    }

    /**
     * 重置
     */
    @Override
    public final void reset() {

        if (provider != null) {

            provider.reset();
        }
    }

    /**
     * 释放录音器资源
     */
    @Override
    public final void release() {

        // The wrapper keeps its provider reference after release, so any calls made afterwards
        // still go to the same provider object.
        if (provider != null) {

            provider.release();
        }
    }

    /**
     * @param listener 移除语音上传监听
     */
    @Override
    public final void removeUploadListener(AudioRecordUploadListener listener) {

        if (provider != null) {

            provider.removeUploadListener(listener);
        }
    }
}
