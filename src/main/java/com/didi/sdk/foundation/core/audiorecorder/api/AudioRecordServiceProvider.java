package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import annotation.KeepApi;

/**
 * 语音录制服务
 */

@KeepApi
public interface AudioRecordServiceProvider {

    /**
     * 默认录音最大时长
     */
    public static final long DEFAULT_DURATION = 0L;

    /**
     * 设置语音录制状态变化监听
     * @param listener
     */
    public void setStateListener(@NonNull final AudioRecordStateListener listener);

    /**
     * 移除语音录制状态监听
     * @param listener
     */
    public void removeStateListener(@NonNull final AudioRecordStateListener listener);

    /**
     * 设置语音录制时长改变监听
     * @param listener
     */
    public void setDurationListener(@NonNull final AudioRecordDurationListener listener);

    /**
     * 移除语音录制时长改变监听
     * @param listener
     */
    public void removeDurationListener(@NonNull final AudioRecordDurationListener listener);

    /**
     * 设置语音录制失败结果监听
     * @param listener
     */
    public void setErrorListener(@NonNull final AudioRecordErrorListener listener);

    /**
     * 移除语音录制错误监听
     * @param listener
     */
    public void removeErrorListener(@NonNull final AudioRecordErrorListener listener);

    /**
     * 设置上传监听
     * @param listener
     */
    public void addUploadListener(@NonNull final AudioRecordUploadListener listener);

    /**
     * 移除语音上传监听
     * @param listener
     */
    public void removeUploadListener(@NonNull final AudioRecordUploadListener listener);

    /**
     * 初始化服务
     * @param config 录制参数配置
     * @param serviceConfig 服务配置
     */
    public void init(@NonNull final AudioRecordConfig config,
                     @NonNull final AudioRecordServiceConfig serviceConfig);

    /**
     * 当前录音状态
     */
    public boolean isSupported();

    /**
     * Starts recording; whether init() must come first is left to the implementation.
     */
    public void start();

    /**
     * Ends the current recording; what happens to the recorded audio, such as upload, is up to the
     * implementation.
     */
    public void stop();

    /**
     * 暂停
     */
    public void pause();

    /**
     * 是否初始化完成
     */
    public boolean isInitialized();

    /**
     * Whether the microphone may be used (the permission is granted).
     */
    public boolean isMicEnabled();

    /**
     * 是否在录制中
     * @return
     */
    public boolean isRecording();

    /**
     * 释放录音器资源
     */
    public void release();

    /**
     * 检查当前权限状态
     * @param scene 录音使用场景
     * @param activity 上下文
     * @param callback 结果监听
     */
    public void checkMicPermission(@MicPermissionCheckScene final int scene,
                                   @Nullable final FragmentActivity activity,
                                   @Nullable final MicPermissionCheckCallback callback);

    /**
     * 异步检查当前权限状态
     * @param scene 录音使用场景
     * @param activity 上下文
     * @param callback 结果监听
     */
    public void checkMicPermissionAsync(@MicPermissionCheckScene final int scene,
                                        @Nullable final FragmentActivity activity,
                                        @Nullable final MicPermissionCheckCallback callback);

    /**
     * 申请权限, 由具体的实现里显示申请框等提示UI
     *
     * @param activity 上下文
     * @param callback 结果监听
     */
    public void requestMicPermission(@Nullable final FragmentActivity activity,
                                     @Nullable final MicPermissionCheckCallback callback);

    /**
     * 设置单位最大录制时长
     * @param duration
     */
    public void setMaxDuration(final long duration);

    /**
     * 录音服务重置
     */
    public void reset();
}
