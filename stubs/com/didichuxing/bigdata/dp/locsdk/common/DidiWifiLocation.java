// Stand-in for the location SDK's Wi-Fi fix value, handed to the fused provider as it is.
package com.didichuxing.bigdata.dp.locsdk.common;

public class DidiWifiLocation {
}
