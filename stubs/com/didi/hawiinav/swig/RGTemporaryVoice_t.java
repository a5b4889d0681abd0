// Stand-in for the navigation engine's temporary voice.
package com.didi.hawiinav.swig;

public class RGTemporaryVoice_t {
}
