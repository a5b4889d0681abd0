// Stand-in for the VDR engine's native bindings: the native engine is not rebuilt, so these calls do nothing.
package com.didi.flp.v3.jni;

public final class JniUtils {
    private JniUtils() {
    }

    public static void initWrapper(int mode, boolean debug, boolean minSystem, boolean useGnss, int fusionVersion, boolean is84) {
    }

    public static void startVDR() {
    }

    public static void stopVDR() {
    }

    public static void setEphFilePath(String path) {
    }
}
