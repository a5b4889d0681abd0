// Stand-in for the speech-synthesizer SDK's sink of synthesised audio.
package com.didi.speechsynthesizer.data;

public interface DataSink {
}
