/*
 * Turns a permission result fixed at construction into a no-argument callback.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder

class CallbackListener(
    private val isGranted: Boolean
) : () -> Unit {

    override fun invoke() {
        // Each call fetches the biz service again and reports the same outcome.
        if (isGranted) {
            AudioRecordBizHolder.getBizService().onGranted()
        } else {
            AudioRecordBizHolder.getBizService().onDenied()
        }
    }
}
