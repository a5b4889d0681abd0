// Stand-in for the location SDK's dead-reckoning extra of a fused fix: tunnel slope and low-confidence states.
package com.didichuxing.bigdata.dp.locsdk.common;

public class DLocationExtraVDRInfo {
    public int slopeStatus = -1;
    public int lowConfidenceStatus = -1;
}
