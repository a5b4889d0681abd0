package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * The answer of a microphone permission check.
 */
interface MicPermissionCheckCallback {

    /**
     * At most one of these is called per request, and onGranted may come before
     * requestMicPermission returns.
     */
    fun onGranted()

    fun onDenied()
}
