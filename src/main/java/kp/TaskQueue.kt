package kp

import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.foundation.tts.task.CommonPlayTask

/**
 * The TTS task queue: plays one task at a time, the most urgent priority first and, within one
 * priority, in the order added. Task ids are their hashCodes.
 */
class TaskQueue private constructor() {
    private val waiting = ArrayList<CommonPlayTask>()
    private var current: CommonPlayTask? = null

    @Synchronized
    fun add(task: CommonPlayTask) {
        // Inserts before the first task with a larger priority value, so smaller values play first
        // and equal ones keep their order.
        val at = waiting.indexOfFirst { it.priority > task.priority }
        if (at < 0) waiting.add(task) else waiting.add(at, task)
        // Starts playing only when idle; otherwise the task waits its turn.
        if (current == null) next()
    }

    /** Removes a waiting task, or stops the playing one, by id. */
    @Synchronized
    fun cancel(id: Int) {
        val playing = current
        // Ids are hashCodes, so every waiting task with that hash is removed.
        if (playing != null && playing.hashCode() == id) stop(playing) else waiting.removeAll { it.hashCode() == id }
    }

    @Synchronized
    fun stopAll() {
        // Cleared first, so stopping the current task cannot move on to a waiting one.
        waiting.clear()
        current?.let { stop(it) }
    }

    private fun stop(task: CommonPlayTask) {
        task.stop()
        // The task may already have reported its end, which moved the queue on.
        if (current === task) next()
    }

    private fun next() {
        // An empty queue leaves current null, so the next add starts playing at once.
        val task = if (waiting.isEmpty()) null else waiting.removeAt(0)
        current = task
        task?.play(object : TtsPlayer.Listener {
            override fun onStart(id: Int) {}
            // Done and error both advance the queue.
            override fun onDone(id: Int) = finished(task)
            override fun onError(id: Int) = finished(task)
        })
    }

    @Synchronized
    private fun finished(task: CommonPlayTask) {
        // A late end report from a stopped task must not skip the task now playing.
        if (current === task) next()
    }

    companion object {
        private val instance = TaskQueue()

        @JvmStatic
        fun getInstance() = instance
    }
}
