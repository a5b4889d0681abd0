/*
 * Works as a String callback handing every message to showTips on the delegate's checkTask.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

class TipsMessageHandler2 constructor(private val delegate: MicPermissionChecker.CheckCallbackDelegate) : (String) -> Unit {
    override fun invoke(msg: String) {
        delegate.checkTask.showTips(msg)
    }
}
