// Stand-in for the dead-reckoning (VDR) SDK's location value: the fields the project reads.
package com.didi.vdr.entity;

public class DidiVDRLocation {
    /** Time of the fix, in milliseconds. */
    public long ts;
}
