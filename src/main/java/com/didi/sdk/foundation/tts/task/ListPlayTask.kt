/*
 * Plays a list of PlayData items as one task, starting each item only after the previous one
 * reports done. Start is reported once, for the first item. Done is reported after the last item,
 * or after a stop. The first error ends the sequence.
 */
package com.didi.sdk.foundation.tts.task

import android.content.Context
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.foundation.tts.queue.Priority
import ip.TtsListener

/** Plays its PlayData items one after another as one task. */
class ListPlayTask(
    context: Context,
    priority: Priority,
    data: PlayData,
    listener: TtsListener?,
    eventId: String?,
    businessType: String?,
    extInfo: String?
) : CommonPlayTask(context, priority, data, listener, eventId, businessType, extInfo) {

    override fun play(end: TtsPlayer.Listener) = next(0, relay(end))

    private fun next(i: Int, l: TtsPlayer.Listener) {
        @Suppress("UNCHECKED_CAST")
        val items = data.value as List<PlayData>
        playItem(items[i], object : TtsPlayer.Listener {
            override fun onStart(id: Int) {
                if (i == 0) l.onStart(id)
            }

            override fun onDone(id: Int) {
                if (i + 1 < items.size && !stopped) next(i + 1, l) else l.onDone(id)
            }

            override fun onError(id: Int) = l.onError(id)
        })
    }
}
