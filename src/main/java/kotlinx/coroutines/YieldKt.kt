package kotlinx.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.yieldUndispatched

/**
 * Yields the thread (or thread pool) of the current coroutine dispatcher to other coroutines to run.
 *
 * Note that this function always checks the coroutine context for completion, even when it does not suspend
 * (has no suspension points), irregardless of the dispatcher.
 */
public suspend fun yieldNow(): Unit = suspendCoroutineUninterceptedOrReturn sc@ { uCont ->
    val context = uCont.context
    // Throws for a cancelled or completed job even when no suspension follows.
    context.checkCompletion()
    // Without a DispatchedContinuation there is no dispatcher to yield to, so it returns right
    // away.
    val cont = uCont.intercepted() as? DispatchedContinuation<Unit>
        ?: return@sc Unit
    if (cont.dispatcher.isDispatchNeeded(context)) {
        cont.dispatchYield(context, Unit)
        COROUTINE_SUSPENDED
    } else {
        val yieldContext = YieldContext()
        cont.dispatchYield(context + yieldContext, Unit)
        // The flag is set during dispatchYield when the dispatcher is unconfined.
        // yieldUndispatched then decides whether to suspend.
        if (yieldContext.dispatcherWasUnconfined) {
            if (cont.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
        } else {
            COROUTINE_SUSPENDED
        }
    }
}
