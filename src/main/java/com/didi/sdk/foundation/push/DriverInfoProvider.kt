/*
 * Lets DriverInfo be passed as a supplier function, fetching DriverInfo.getInstance() each time.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverInfo

/**
 * 司机信息
 *
 */
internal class DriverInfoProvider : () -> DriverInfo {
    override operator fun invoke(): DriverInfo = DriverInfo.getInstance()
}
