/*
 * Works as a String callback forwarding each tip message through the delegate's
 * checkTask.showTips.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

class TipsMessageHandler3 constructor(private val delegate: MicPermissionChecker.CheckCallbackDelegate) : (String) -> Unit {
    override fun invoke(msg: String) {
        delegate.checkTask.showTips(msg)
    }
}
