/*
 * Callback interface whose single method receives the recording duration as an integer each time
 * it changes.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordDurationListener {

    fun onDurationChanged(duration: Int)

}
