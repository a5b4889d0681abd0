/*
 * Subtype of AudioRecordStateListener that adds no members, so it differs from its parent only by
 * its type.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface StickyAudioRecordStateListener : AudioRecordStateListener
