// Stand-in for the location SDK's internal update listener of a location strategy.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

public interface LocationUpdateInternalListener {
}
