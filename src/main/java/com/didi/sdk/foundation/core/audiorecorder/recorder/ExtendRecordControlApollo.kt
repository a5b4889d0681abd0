package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didichuxing.apollo.sdk.Apollo

/**
 * The toggle of the extended record control, under which the record cache alone decides whether
 * the microphone permission is polled.
 */
object ExtendRecordControlApollo {

    /**
     * Off when the toggle is unknown, because false is the default given.
     */
    @JvmStatic
    fun isEnabled(): Boolean = Apollo.getToggle("hh_extend_record_control", false).allow()
}
