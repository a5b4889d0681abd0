// Stand-in for the location SDK's network-location result, handed on as it is: the point's
// confidence and its transition probability from the trajectory before it.
package com.didichuxing.bigdata.dp.locsdk;

public class LocData {
    public double confidence;
    public double transprob;
}
