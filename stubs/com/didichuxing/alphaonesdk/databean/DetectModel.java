// Stand-in for the detection engine's model description, which detectors list as it is.
package com.didichuxing.alphaonesdk.databean;

public class DetectModel {
}
