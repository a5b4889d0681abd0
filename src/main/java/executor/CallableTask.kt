package executor

import java.util.concurrent.Callable

/**
 * A task that returns a result and may throw an exception.
 * Implementors define a single method with no arguments called
 * `call`.
 */
interface CallableTask<T> : Callable<T> {
}
