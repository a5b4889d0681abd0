// Stand-in for the speech-detect SDK's neural VAD engine (obfuscated package kept as the callers write it): the network is not rebuilt, so it behaves as the default engine.
package sf0;

import com.xiaoju.speechdetect.vad.DefaultVadEngine;

public class NeuralVadEngine extends DefaultVadEngine {
}
