// Stand-in for the dead-reckoning (VDR) SDK's fused position value, handed to providers as it is.
package com.didi.vdr.entity;

public class FLPPosition {
}
