package com.didi.flp.v3

import android.location.Location
import android.os.Build

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * Copies [location]. On SDK 25 and below a failed copy is logged and null is returned.
 */
internal fun cloneLocation(location: Location?): Location? {
    // On SDK 25 and below a throwing copy becomes null; on newer SDKs any exception from the copy
    // reaches the caller.
    return if (Build.VERSION.SDK_INT <= 25) {
        try {
            Location(location!!)
        } catch (e: Exception) {
            LogHelper.instance.log("cloneLocation fail:${e.message}")
            null
        }
    } else {
        Location(location!!)
    }
}
