// Stand-in for the VDR engine's native callback bridge: the engine hands each fused fix to onFuseLocation, which passes it to the registered listener.
package com.didi.flp.v3.jni;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public final class NativeUtils {
    public interface FuseLocNativeListener {
        void onFuseLocation(DLocation location);
    }

    private static volatile FuseLocNativeListener listener;

    private NativeUtils() {
    }

    public static void setFuseLocNativeListener(FuseLocNativeListener nativeListener) {
        listener = nativeListener;
    }

    /** Called by the engine with each fused fix. */
    public static void onFuseLocation(DLocation location) {
        FuseLocNativeListener current = listener;
        if (current != null) {
            current.onFuseLocation(location);
        }
    }
}
