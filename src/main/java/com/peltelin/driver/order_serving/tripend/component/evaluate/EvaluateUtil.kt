/*
 * Reports a trip-finish price option click, sending "1" when option_state equals 1 and "0" for any
 * other value.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.ServingOmegaUtil
import ki0.PublicApi
import kotlin.jvm.JvmStatic

class EvaluateUtil {
    companion object {
        @PublicApi
        @JvmStatic
        fun reportOptionState(option_state: Int) {
            val stat = if (option_state == 1) 1 else 0
            ServingOmegaUtil.trackTripFinishPriceClick(stat.toString())
        }
    }
}
