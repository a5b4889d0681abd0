package kotlinx.coroutines

import kotlin.time.Duration

/**
 * A [Delay] that can also produce a message describing a timeout.
 */
@ExperimentalCoroutinesApi
internal interface DelayWithTimeoutDiagnostics : Delay {
    /**
     * Takes the timeout that elapsed so the message can state its length.
     */
    public fun timeoutMessage(timeout: Duration): String
}
