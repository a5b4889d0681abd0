// Stand-in for the speech-synthesizer SDK's error: a code and a description.
package com.didi.speechsynthesizer.publicutility;

public class SpeechError {
    public final int errorCode;
    public final String errorDescription;

    public SpeechError(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return errorCode + "#" + errorDescription;
    }
}
