/*
 * Relays a speech synthesizer's events for one task id to two optional receivers, a task lifecycle
 * callback and a player listener. Each handled event goes to the lifecycle callback first, then to
 * the listener. Errors are logged before either is told. Synthesis-finish, new-data, pause, resume
 * and start-working events are ignored.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import ip.Logger
import ip.TaskLifecycleCallback

/**
 * mId tags every forwarded event; a null receiver is skipped through the safe calls.
 */
class TtsSynthesizerListener(private val mId: Int, private val mListener: TtsPlayer.Listener?, private var mTaskLifecycleCallback: TaskLifecycleCallback?) : SpeechSynthesizerListener {

    override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
        Logger.logError("DSpeechSynthesizer->onError: $mId~ $speechError")
        mTaskLifecycleCallback?.onError(mId)
        mListener?.onError(mId)
    }

    /**
     * The player listener gets onDone here, just as on a normal finish, so only the lifecycle
     * callback can tell a cancel apart.
     */
    override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onTaskCancel(mId)
        mListener?.onDone(mId)
    }

    override fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onTaskDone(mId)
        mListener?.onDone(mId)
    }

    override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onTaskStart(mId)
        mListener?.onStart(mId)
    }

    override fun onNewDataArrive(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, b: Boolean) {
    }

    override fun onSpeechResume(speechSynthesizer: SpeechSynthesizer) {
    }

    /**
     * Progress bytes and len reach only the lifecycle callback, passed on unchanged.
     */
    override fun onSpeechProgressChanged(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, len: Int) {
        mTaskLifecycleCallback?.onTaskProgress(mId, bytes, len)
    }

    override fun onSpeechPause(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onStartWorking(speechSynthesizer: SpeechSynthesizer) {
    }
}
