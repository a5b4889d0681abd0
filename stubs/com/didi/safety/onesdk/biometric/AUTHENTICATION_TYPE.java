// Stand-in for the capture SDK's authentication types.
package com.didi.safety.onesdk.biometric;

public enum AUTHENTICATION_TYPE {
    BIOMETRIC
}
