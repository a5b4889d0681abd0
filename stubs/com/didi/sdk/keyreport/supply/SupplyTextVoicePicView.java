// Stand-in for the road-report SDK's text/voice/picture view: only its debug-log switch, which the picture controller reads.
package com.didi.sdk.keyreport.supply;

public class SupplyTextVoicePicView {
    public static boolean DEBUG = false;
}
