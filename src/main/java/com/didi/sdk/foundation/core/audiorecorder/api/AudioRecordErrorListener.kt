/*
 * Callback interface that reports a recording error as a single integer code.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordErrorListener {

    fun onErrorOccurred(errCode: Int)
}
