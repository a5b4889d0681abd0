// Stand-in for the location SDK's 5G NR cell location type.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.telephony.CellLocation;

public abstract class NRCellLocation extends CellLocation {
}
