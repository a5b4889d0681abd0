/*
 * Records microphone PCM into a single file on a background reader thread and uploads it when
 * recording stops. start opens or reuses the recorder and picks the file: a new one, or the paused
 * one, which the reader then appends to. The reader reports the cumulative duration and stops the
 * recording when the maximum is reached. pause and stop both halt the microphone and wait for the
 * reader. Only stop clears the file and hands it to the upload service. The listener sets hear
 * each state change, error, duration and upload result.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import app.audio.module.RecorderFactory
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder
import com.didi.sdk.audiorecorder.model.UploadResponse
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
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecordContextImpl
import com.didi.sdk.tools.utils.Schedulers
import serviceprovider.ImplementsInterface
import uploadapi.UploadService
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

/**
 * The recording service behind AudioRecordService: records from the microphone through the
 * recorder factory into a PCM file of the record cache folder (paused and resumed stretches go to
 * one file), stops at the maximum duration (milliseconds, 0 for none), hands the file to the
 * recorder's upload service on stop, tells the listener sets, and watches the microphone
 * permission with a MicPermissionChecker once initialised.
 */
@ImplementsInterface(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    /**
     * The public getter exposes this value, but only init can set it; a non-null value means the
     * service is initialised.
     */
    var serviceConfig: AudioRecordServiceConfig? = null
        private set

    /**
     * Created once by the first init. Its view-service delegate reads serviceConfig each time it
     * is called, so a later init's config reaches it.
     */
    private var micChecker: MicPermissionChecker? = null
    private var recorder: PcmRecorder? = null
    private var maxDuration = AudioRecordServiceProvider.DEFAULT_DURATION
    /**
     * Written on the caller's thread and read in the reader loop, hence volatile.
     */
    @Volatile
    private var recording = false
    /** The recording being made, paused or not; null when none is. */
    private var file: File? = null
    private var reader: Thread? = null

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
        // The recorder is reused across starts until release clears it.
        val rec = recorder ?: RecorderFactory().createRecorder(null).also { recorder = it }
        // On a failed start, the error listeners hear ERROR_START_RECORD, and the state and file
        // stay as they were.
        if (!rec.start()) {
            AudioRecordBizHolder.logger.log("AudioRecordService -> 录音启动失败")
            _recordErrorListeners.forEach { it.onErrorOccurred(ERROR_START_RECORD) }
            return
        }
        // A file that is still set means this start follows a pause, so the reader appends to it
        // and listeners hear a resume.
        val resumed = file != null
        val out = file ?: File(AudioRecordBizHolder.getRecordConfig().cacheDir.apply { mkdirs() },
            "${System.currentTimeMillis()}.pcm").also { file = it }
        recording = true
        // The listeners hear the start before the reader runs, which may stop at once when full.
        _recordStateListeners.forEach { if (resumed) it.onAudioRecordResume() else it.onAudioRecordStart() }
        reader = thread(name = "AudioRecordService") { record(rec, out) }
    }

    /** Appends the microphone's PCM to the file and reports the duration until paused, stopped or full. */
    private fun record(rec: PcmRecorder, out: File) {
        // 3200 bytes is 100 ms of audio at BYTES_PER_MILLI.
        val buffer = ByteArray(3200)
        var full = false
        // Opening in append mode is what joins paused and resumed stretches into one file. The use
        // block closes the stream before stop runs below.
        FileOutputStream(out, true).use { stream ->
            while (recording && !full) {
                val n = rec.read(buffer, 0, buffer.size)
                // A negative read ends the loop, for example after halt stops the recorder.
                if (n < 0) break
                stream.write(buffer, 0, n)
                // Duration comes from the whole file's length, so it counts every stretch. For
                // example, 960000 bytes / 32 = 30000 ms.
                val millis = out.length() / BYTES_PER_MILLI
                _recordDurationListeners.forEach { it.onDurationChanged(millis.toInt()) }
                // A maximum of 0 or less never matches. With a 60000 ms maximum, the loop ends
                // once the file holds 1920000 bytes.
                full = maxDuration in 1..millis
            }
        }
        // Reaching the maximum stops the recording from the reader thread itself, which runs the
        // upload.
        if (full) stop()
    }

    /** Stops the microphone and waits for the reader to finish its file. */
    private fun halt() {
        recording = false
        recorder?.stop()
        // Skips the join when called from the reader itself, which would otherwise wait on its own
        // thread forever.
        reader?.takeIf { it !== Thread.currentThread() }?.join()
    }

    override fun pause() {
        if (!recording) return
        halt()
        _recordStateListeners.forEach { it.onAudioRecordPause() }
    }

    override fun stop() {
        // Swapping the file to null under the lock lets only one of two concurrent stops, such as
        // the reader's and a caller's, go on to upload.
        val out = synchronized(this) { file.also { file = null } } ?: return
        // halt waits for the reader, so the file is complete before the upload reads it.
        halt()
        _recordStateListeners.forEach { it.onAudioRecordStop() }
        val config = AudioRecordContextImpl()
        val params = mapOf<String, Any?>("scene_id" to config.sceneId, "caller" to config.caller, "extra" to config.extraParams)
        config.uploadService.upload(out.path, params, object : UploadService.Callback {
            override fun onFailed() = _audioUploadListeners.forEach { it.onUploadFinished(out.path, false) }

            override fun onSuccess(response: UploadResponse) {
                // The file is deleted only when errno is 0; on failure or a non-zero errno it
                // stays on disk.
                if (response.errno == 0) out.delete()
                _audioUploadListeners.forEach { it.onUploadFinished(out.path, response.errno == 0) }
            }
        })
    }

    override fun reset() {
        stop()
        // The maximum duration returns to the default only after the current recording has been
        // stopped and handed off.
        maxDuration = AudioRecordServiceProvider.DEFAULT_DURATION
    }

    override fun release() {
        stop()
        // Dropping the recorder makes the next start create a new one through the factory. The
        // permission checker is kept.
        recorder = null
        micChecker?.clearTipsDialog()
    }

    override fun setMaxDuration(duration: Long) {
        maxDuration = duration
    }

    /** A sticky listener added while recording hears the start at once. */
    override fun setStateListener(listener: AudioRecordStateListener) {
        // The immediate start call happens only when the add reports a new listener, recording is
        // on, and the listener is sticky.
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
        // Before init there is no checker, and the callback hears onDenied at once.
        if (checker == null) callback?.onDenied() else checker.triggerCheckMicPermission(scene, activity, callback)
    }

    override fun checkMicPermissionAsync(scene: Int, activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // Defers the same check through Schedulers.post instead of running it on the caller's
        // stack.
        Schedulers.post(Runnable { checkMicPermission(scene, activity, callback) })
    }

    override fun requestMicPermission(activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val checker = micChecker
        // Asks with scene 0.
        if (checker == null) callback?.onDenied() else checker.requestMicPermission(0, activity, callback)
    }

    private companion object {
        /** The first of the start errors that MicPermissionChecker reads as a missing permission. */
        const val ERROR_START_RECORD = 15

        /** The recorder's 16 kHz mono 16-bit PCM. */
        const val BYTES_PER_MILLI = 32
    }
}
