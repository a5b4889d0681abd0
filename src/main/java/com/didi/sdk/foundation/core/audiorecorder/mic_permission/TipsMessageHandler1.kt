/*
 * Works as a String callback that passes each message to the delegate's checkTask.showTips.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

class TipsMessageHandler1 constructor(private val delegate: MicPermissionChecker.CheckCallbackDelegate) : (String) -> Unit {
    override fun invoke(msg: String) {
        delegate.checkTask.showTips(msg)
    }
}
