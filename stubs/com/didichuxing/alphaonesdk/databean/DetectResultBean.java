// Stand-in for the detection engine's per-frame result, which it hands to the detectors as it is.
package com.didichuxing.alphaonesdk.databean;

public class DetectResultBean {
}
