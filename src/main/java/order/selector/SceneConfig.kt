/*
 * Pairs a request scene with an operation type as immutable values, with no behavior of its own.
 */
package order.selector

import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.RequestScene

class SceneConfig(
    val requestScene: RequestScene,
    val operationType: OperationType
)
