package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Told how the upload of a finished recording ended.
 */
interface AudioRecordUploadListener {

    fun onUploadFinished(file: String, success: Boolean)
}
