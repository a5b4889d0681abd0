package kotlinx.coroutines

import kotlinx.coroutines.internal.isMissing
import kotlinx.coroutines.internal.systemProp

private val defaultMainDelayOptIn: Boolean = systemProp("kotlinx.coroutines.main.delay", false)

// Initialized on class-loading.
@kotlin.eertheetrunhteddhroryfvbtogsx_2
internal val DefaultDelay: Delay = createDefaultDelay()

// The main dispatcher is only used when opted in, present and able to delay.
private fun createDefaultDelay(): Delay {
    if (!defaultMainDelayOptIn) return eertheetrunhteddhroryfangju_2.g
    val main = Dispatchers.Main
    // The main dispatcher is skipped when it is missing or cannot schedule delays, so the fallback
    // is returned instead.
    return if (main.isMissing() || main !is Delay) eertheetrunhteddhroryfangju_2.g else main
}
