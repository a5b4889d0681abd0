// Stand-in for the Omega analytics SDK's configuration holder.
package com.didichuxing.omega.sdk.common;

public final class OmegaConfig {

    /**
     * Whether the SDK is ready to record events. The logcat stand-in needs no set-up, so it is
     * ready from the start.
     */
    public static volatile boolean IS_INIT = true;

    private OmegaConfig() {
    }
}
