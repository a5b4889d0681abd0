// Stand-in for the location SDK's LTE cell location type (only tested with instanceof; the telephony fill-in is the SDK's).
package com.didichuxing.bigdata.dp.locsdk;

import android.telephony.CellLocation;

public abstract class LteCellLocation extends CellLocation {
}
