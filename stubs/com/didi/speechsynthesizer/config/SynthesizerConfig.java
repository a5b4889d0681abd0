// Stand-in for the speech-synthesizer SDK's configuration, handed through to the engine as it is.
package com.didi.speechsynthesizer.config;

public class SynthesizerConfig {
}
