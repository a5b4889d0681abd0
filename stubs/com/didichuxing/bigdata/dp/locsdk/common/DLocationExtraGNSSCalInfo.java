// Stand-in for the location SDK's GNSS calibration extra of a fused fix, handed on to calibration callbacks as it is.
package com.didichuxing.bigdata.dp.locsdk.common;

public class DLocationExtraGNSSCalInfo {
}
