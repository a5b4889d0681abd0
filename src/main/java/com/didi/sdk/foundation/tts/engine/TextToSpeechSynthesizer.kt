/*
 * Runs text-to-speech tasks by creating a new SpeechSynthesizer for each speak call and recording
 * each task id's status in a concurrent map. Every engine event except progress first updates that
 * status and then forwards to the global SpeechCallback set through setCallback. The per-task
 * TtsPlayer listener goes to TtsSynthesizerListener together with the tracker. stop cancels only
 * the synthesizer created most recently.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.speechsynthesizer.SpeechSynthesizer
import ip.SpeechCallback
import ip.TaskLifecycleCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * The TTS engine: one SpeechSynthesizer per task, whose events reach the task's listener and the
 * global callback; keeps each task's status.
 */
class TextToSpeechSynthesizer(private val context: Context) {

    private var callback: SpeechCallback? = null
    /**
     * Maps task id to a status constant. Entries are only ever overwritten, never removed, so a
     * finished task keeps its final status.
     */
    private val statuses = ConcurrentHashMap<Int, Int>()
    private var current: SpeechSynthesizer? = null

    fun setCallback(callback: SpeechCallback?) {
        this.callback = callback
    }

    /** [STATUS_UNKNOWN] for a task never spoken. */
    fun getTaskStatus(id: Int): Int = statuses[id] ?: STATUS_UNKNOWN

    fun speak(text: String, id: Int, listener: TtsPlayer.Listener): Boolean {
        statuses[id] = STATUS_WAITING
        val tracker = object : TaskLifecycleCallback {
            override fun onTaskStart(id: Int) = status(id, STATUS_PLAYING) { callback?.onTaskStart(id) }
            override fun onTaskProgress(id: Int, data: ByteArray, len: Int) { callback?.onTaskProgress(id, data, len) }
            override fun onTaskDone(id: Int) = status(id, STATUS_DONE) { callback?.onTaskDone(id) }
            override fun onTaskCancel(id: Int) = status(id, STATUS_CANCELED) { callback?.onTaskCancel(id) }
            override fun onError(id: Int) = status(id, STATUS_ERROR) { callback?.onError(id) }
        }
        val synthesizer = SpeechSynthesizer(context, TtsSynthesizerListener(id, listener, tracker))
        current = synthesizer
        // The engine's speak counts as successful only when it returns 0. The status stays WAITING
        // until onTaskStart arrives.
        return synthesizer.speak(text) == 0
    }

    private fun status(id: Int, status: Int, then: () -> Unit) {
        statuses[id] = status
        then()
    }

    fun stop() {
        current?.cancel()
        current = null
    }

    companion object {
        const val STATUS_UNKNOWN = 0
        const val STATUS_WAITING = 1
        const val STATUS_PLAYING = 2
        const val STATUS_DONE = 3
        const val STATUS_CANCELED = 4
        const val STATUS_ERROR = 5
    }
}
