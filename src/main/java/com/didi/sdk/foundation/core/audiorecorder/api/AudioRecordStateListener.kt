package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Told when a recording starts, stops, pauses or resumes.
 */
interface AudioRecordStateListener {

    fun onAudioRecordStart()

    fun onAudioRecordStop()

    fun onAudioRecordPause()

    fun onAudioRecordResume()
}
