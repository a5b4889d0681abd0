package com.didi.sdk.foundation.tts.queue

/**
 * TTS task priorities, most urgent first: the queue plays an earlier one before a later one.
 */
enum class Priority {
    /**
     * Declaration order is the priority. Reordering entries changes which task plays first.
     */
    MANUAL,
    NAVI,
    ORDER,
    PUSH_MSG
}
