/*
 * Works as a String callback that shows each message via showTips on delegate.checkTask.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

class TipsMessageHandler4 constructor(private val delegate: MicPermissionChecker.CheckCallbackDelegate) : (String) -> Unit {
    override fun invoke(msg: String) {
        delegate.checkTask.showTips(msg)
    }
}
