// Stand-in for the location SDK's network-location result, handed on as it is.
package com.didichuxing.bigdata.dp.locsdk;

public class LocData {
}
