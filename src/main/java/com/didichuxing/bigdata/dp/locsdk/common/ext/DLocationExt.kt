/*
 * Validity checks on a DLocation: NaN detection across five numeric fields, and a coordinate range
 * test.
 */
package com.didichuxing.bigdata.dp.locsdk.common.ext

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/**
 * 是否包含 NaN 错误
 *
 * @return 包含则返回 true
 */
fun DLocation.isNaNError() = latitude.isNaN()
        || longitude.isNaN()
        || accuracy.isNaN()
        || bearing.isNaN()
        || speed.isNaN()

/**
 * 当前定位数据是否有效
 *
 * @return 有效则返回 true
 */
fun DLocation.isLocCorrect(): Boolean {
    val lng = longitude
    val lat = latitude

    // Exactly (0, 0) counts as invalid. Otherwise the bounds are inclusive, so a longitude of
    // 180.0 passes and 180.1 fails; NaN also passes because every comparison with it is false.
    return if (lng == 0.0 && lat == 0.0) {
        false
    } else !(lng > 180.0) && !(lat > 90.0) && !(lng < -180.0) && !(lat < -90.0)
}
