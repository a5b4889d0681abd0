/*
 * A lambda that calls the handler's checkRunning on every invocation.
 */
package com.didi.sdk.business.core.home

class RunningStateGetter(private val handler: HHHomeRepository.RequestHandler) : () -> Boolean {
    override fun invoke(): Boolean {
       return handler.checkRunning()
    }
}
