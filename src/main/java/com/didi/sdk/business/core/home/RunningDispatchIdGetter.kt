/*
 * A lambda that reads the handler's current dispatchId each time it is invoked.
 */
package com.didi.sdk.business.core.home

class RunningDispatchIdGetter(private val handler: HHHomeRepository.RequestHandler) : () -> Int {
    override fun invoke(): Int {
        return handler.dispatchId
    }
}
