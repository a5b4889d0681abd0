package com.didi.sdk.foundation.tts.task

import android.content.Context
import android.content.res.Resources
import android.media.MediaPlayer
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.foundation.tts.queue.Priority
import ip.TtsListener
import java.io.File
import java.io.IOException

/**
 * One queued TTS task; its id is its hashCode. Text and string resources are spoken by TtsPlayer,
 * bytes and files are played as audio.
 */
abstract class CommonPlayTask(
    val context: Context,
    val priority: Priority,
    val data: PlayData,
    val listener: TtsListener?,
    val eventId: String?,
    val businessType: String?,
    val extInfo: String?
) {
    /**
     * Volatile so ListPlayTask's callbacks see a stop made on any thread.
     */
    @Volatile
    protected var stopped = false
    private var player: MediaPlayer? = null
    private var playerListener: TtsPlayer.Listener? = null

    /** Plays the task; [end] hears its start and then exactly one of done or error. */
    open fun play(end: TtsPlayer.Listener) = playItem(data, relay(end))

    /** Stops playing; the task then reports done. */
    open fun stop() {
        stopped = true
        // Local copy, since the completion and error callbacks also clear player.
        val p = player
        // No MediaPlayer in use means the task's audio goes through TtsPlayer, so it is stopped
        // there.
        if (p == null) {
            TtsPlayer.stop()
            return
        }
        p.release()
        player = null
        // Done is reported here for the MediaPlayer path, because a released MediaPlayer fires no
        // completion callback.
        playerListener?.onDone(hashCode())
    }

    /**
     * The task's own listener hears done or error before end does.
     */
    protected fun relay(end: TtsPlayer.Listener) = object : TtsPlayer.Listener {
        override fun onStart(id: Int) {
            listener?.onStart(id)
        }

        override fun onDone(id: Int) {
            listener?.onDone(id)
            end.onDone(id)
        }

        override fun onError(id: Int) {
            listener?.onError(id)
            end.onError(id)
        }
    }

    protected fun playItem(item: PlayData, l: TtsPlayer.Listener) {
        // Every event carries this task's hashCode as its id, which also names the cache file.
        val id = hashCode()
        // Any other value type, a List included, reports an error; ListPlayTask unpacks lists
        // itself.
        when (val v = item.value) {
            is String -> speak(v, l)
            is Int -> speak(try { context.getString(v) } catch (e: Resources.NotFoundException) { null }, l)
            is File -> playFile(v, l)
            is ByteArray -> try {
                // Bytes go to a per-task cache file, replacing an earlier file with the same id,
                // and play from there.
                playFile(File(context.cacheDir, "tts_$id").apply { writeBytes(v) }, l)
            } catch (e: IOException) {
                l.onError(id)
            }
            else -> l.onError(id)
        }
    }

    private fun speak(text: String?, l: TtsPlayer.Listener) {
        // A failed speak has already reported its error through the listener.
        if (text.isNullOrEmpty()) l.onError(hashCode()) else TtsPlayer.speak(text, hashCode(), l)
    }

    private fun playFile(file: File, l: TtsPlayer.Listener) {
        val id = hashCode()
        val p = MediaPlayer()
        try {
            p.setDataSource(file.path)
            // Completion and error both release and clear the player, so a later stop takes the
            // TtsPlayer path.
            p.setOnCompletionListener { p.release(); player = null; l.onDone(id) }
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            p.setOnErrorListener { _, _, _ -> p.release(); player = null; l.onError(id); true }
            // Synchronous prepare: a bad file throws here and lands in the catch.
            p.prepare()
            // Stored only once prepared, so stop never touches a player that failed to prepare.
            player = p
            playerListener = l
            l.onStart(id)
            p.start()
        } catch (e: Exception) {
            // Any failure frees the player and reports one error.
            p.release()
            l.onError(id)
        }
    }

    /** What a task plays: an Int string resource, a String, a ByteArray, a File or a List of PlayData. */
    class PlayData(val value: Any)
}
