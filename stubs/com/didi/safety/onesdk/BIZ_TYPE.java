// Stand-in for the capture SDK's business types.
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
    TYPE_CAR_FACE,
    TYPE_AUDIO,
    TYPE_GLOBAL_BIOMETRIC,
    TYPE_OCR,
    TYPE_FACE,
    TYPE_GLOBAL_FACE
}
