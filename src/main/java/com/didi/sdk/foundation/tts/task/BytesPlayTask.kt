/*
 * Adds nothing to CommonPlayTask: every constructor argument passes through unchanged, so the base
 * class plays its PlayData.
 */
package com.didi.sdk.foundation.tts.task

import android.content.Context
import com.didi.sdk.foundation.tts.queue.Priority
import ip.TtsListener

class BytesPlayTask(
    context: Context,
    priority: Priority,
    data: PlayData,
    listener: TtsListener?,
    eventId: String?,
    businessType: String?,
    extInfo: String?
) : CommonPlayTask(context, priority, data, listener, eventId, businessType, extInfo)
