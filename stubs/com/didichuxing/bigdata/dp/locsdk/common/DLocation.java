// Stand-in for the location SDK's fused location value: position, accuracy, bearing, speed and the extras that engines attach by class name.
package com.didichuxing.bigdata.dp.locsdk.common;

import java.util.HashMap;
import java.util.Map;

public class DLocation {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float bearing;
    public float speed;
    public final Map<String, Object> dLocationExtraMap = new HashMap<>();

    /** The extra of that type, or null when none is attached. */
    public <T> T getDLocationExtra(Class<T> type) {
        Object extra = dLocationExtraMap.get(type.getName());
        return type.isInstance(extra) ? type.cast(extra) : null;
    }
}
