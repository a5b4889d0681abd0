// Stand-in for the on-device inference (AoE) SDK: only the model versions that the VDR configs name.
package com.didi.aoe.didivdr;

public final class AoeSDK {
    private AoeSDK() {
    }

    public enum Version {
        NINTH_MODEL,
        TENTH_MODEL
    }
}
