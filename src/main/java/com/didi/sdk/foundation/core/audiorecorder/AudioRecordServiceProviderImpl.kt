package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import app.audio.module.RecorderFactory
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.StickyAudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.tools.utils.Schedulers
import serviceprovider.ImplementsInterface

/**
 * The recording service behind AudioRecordService: records from the microphone through the
 * recorder factory, tells the listener sets of each state change and watches the microphone
 * permission with a MicPermissionChecker once initialised.
 */
@ImplementsInterface(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    var serviceConfig: AudioRecordServiceConfig? = null
        private set

    private var micChecker: MicPermissionChecker? = null
    private var recorder: PcmRecorder? = null
    private var maxDuration = AudioRecordServiceProvider.DEFAULT_DURATION
    @Volatile
    private var recording = false

    override fun init(config: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        this.serviceConfig = serviceConfig
        AudioRecordBizHolder.config = config
        AudioRecordBizHolder.serviceConfig = serviceConfig
        if (micChecker == null) {
            micChecker = MicPermissionChecker(
                ActivityProvider(this),
                BizPassportManagerDelegate(BizPassportManagerProvider(this)),
                BizOnlineStateManagerDelegate(BizOnlineStateManagerProvider(this)),
                BizOrderServingManagerDelegate(BizOrderServingManagerProvider(this)),
                BizViewServiceDelegate { this.serviceConfig?.bizManagers?.bizViewService })
        }
    }

    override fun isInitialized(): Boolean = serviceConfig != null

    override fun isSupported(): Boolean = isInitialized()

    override fun isRecording(): Boolean = recording

    /** Initialised and the microphone permission granted. */
    override fun isMicEnabled(): Boolean = micChecker?.hasMicPermission() == true

    override fun start() {
        if (!isInitialized() || recording) return
        val rec = recorder ?: RecorderFactory().createRecorder(null).also { recorder = it }
        if (!rec.start()) {
            AudioRecordBizHolder.logger.log("AudioRecordService -> 录音启动失败")
            _recordErrorListeners.forEach { it.onErrorOccurred(ERROR_START_RECORD) }
            return
        }
        recording = true
        _recordStateListeners.forEach { it.onAudioRecordStart() }
    }

    override fun pause() {
        if (!recording) return
        recorder?.stop()
        recording = false
        _recordStateListeners.forEach { it.onAudioRecordPause() }
    }

    override fun stop() {
        if (!recording) return
        recorder?.stop()
        recording = false
        _recordStateListeners.forEach { it.onAudioRecordStop() }
    }

    override fun reset() {
        stop()
        maxDuration = AudioRecordServiceProvider.DEFAULT_DURATION
    }

    override fun release() {
        stop()
        recorder = null
        micChecker?.clearTipsDialog()
    }

    override fun setMaxDuration(duration: Long) {
        maxDuration = duration
    }

    /** A sticky listener added while recording hears the start at once. */
    override fun setStateListener(listener: AudioRecordStateListener) {
        if (_recordStateListeners.add(listener) && recording && listener is StickyAudioRecordStateListener) {
            listener.onAudioRecordStart()
        }
    }

    override fun removeStateListener(listener: AudioRecordStateListener) {
        _recordStateListeners.remove(listener)
    }

    override fun setDurationListener(listener: AudioRecordDurationListener) {
        _recordDurationListeners.add(listener)
    }

    override fun removeDurationListener(listener: AudioRecordDurationListener) {
        _recordDurationListeners.remove(listener)
    }

    override fun setErrorListener(listener: AudioRecordErrorListener) {
        _recordErrorListeners.add(listener)
    }

    override fun removeErrorListener(listener: AudioRecordErrorListener) {
        _recordErrorListeners.remove(listener)
    }

    override fun addUploadListener(listener: AudioRecordUploadListener) {
        _audioUploadListeners.add(listener)
    }

    override fun removeUploadListener(listener: AudioRecordUploadListener) {
        _audioUploadListeners.remove(listener)
    }

    override fun checkMicPermission(scene: Int, activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val checker = micChecker
        if (checker == null) callback?.onDenied() else checker.triggerCheckMicPermission(scene, activity, callback)
    }

    override fun checkMicPermissionAsync(scene: Int, activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        Schedulers.post(Runnable { checkMicPermission(scene, activity, callback) })
    }

    override fun requestMicPermission(activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val checker = micChecker
        if (checker == null) callback?.onDenied() else checker.requestMicPermission(0, activity, callback)
    }

    private companion object {
        /** The first of the start errors that MicPermissionChecker reads as a missing permission. */
        const val ERROR_START_RECORD = 15
    }
}
