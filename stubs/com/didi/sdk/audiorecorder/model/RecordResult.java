// Stand-in for the recorder SDK's record result, handed to record listeners.
package com.didi.sdk.audiorecorder.model;

public class RecordResult {
}
