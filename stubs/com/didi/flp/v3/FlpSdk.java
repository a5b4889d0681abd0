// Stand-in for the fused-location (FLP) SDK's entry point; its native engine is not here.
package com.didi.flp.v3;

import android.content.Context;

public final class FlpSdk {
    public static final FlpSdk INSTANCE = new FlpSdk();

    private FlpSdk() {
    }

    public void init(Context context) {
    }
}
