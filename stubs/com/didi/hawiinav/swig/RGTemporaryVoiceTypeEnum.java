// Stand-in for the navigation engine's temporary voice types.
package com.didi.hawiinav.swig;

public enum RGTemporaryVoiceTypeEnum {
}
