/*
 * Extension functions that hand Runnables, Callables and Kotlin Unit lambdas to the executors and
 * main-thread handler that Schedulers returns: io, computation, single, scheduled and mainHandler.
 * The variants with a nullable receiver do nothing and return null when the receiver is null.
 * Lambdas are wrapped in a Runnable before they reach an executor. On the main thread, a Runnable
 * is matched by itself, while a lambda is matched by its token, so only the same lambda instance
 * can later be removed or reposted. All delays and periods are in milliseconds.
 */
package com.didi.sdk.tools.utils

import androidx.core.os.HandlerCompat
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The returned Future lets the caller wait for or cancel the task; the execute variants return
 * nothing to track.
 */
fun Runnable?.submitRunnableToIo(): Future<*>? {
    return this?.let { Schedulers.io().submit(this) }
}

fun <T> Callable<T>?.submitCallableToIo(): Future<T>? {
    return this?.let { Schedulers.io().submit(it) }
}

fun Function0<Unit>.submitFunctionToIo(): Future<*> {
    return Schedulers.io().submit(Runnable { invoke() })
}

fun Runnable?.submitRunnableToComputation(): Future<*>? {
    return this?.let { Schedulers.computation().submit(this) }
}

/**
 * Each run starts delayInMillis after the previous run ends, so a 200 ms task with initial 100 and
 * delay 1000 starts at 100, 1300, 2500. It repeats until the returned future is cancelled.
 */
fun Runnable?.scheduleRunnableWithFixedDelay(
    initialDelayInMillis: Long,
    delayInMillis: Long
): ScheduledFuture<*>? {
    return this?.let {
        Schedulers.scheduled().scheduleWithFixedDelay(
            this,
            initialDelayInMillis,
            delayInMillis,
            TimeUnit.MILLISECONDS
        )
    }
}

fun Runnable?.executeRunnableOnSingle(): Unit? {
    return this?.let { Schedulers.single().execute(this) }
}

@JvmOverloads
fun Function0<Unit>.postFunctionDelayedOnMain(delay: Long? = 0L): Boolean {
    // A null delay counts as zero, posting for the next main loop pass. The function is the post's
    // token, so removeFunctionFromMain and repostFunctionOnMain find it.
    return HandlerCompat.postDelayed(Schedulers.mainHandler(), { invoke() }, this, delay ?: 0L)
}

@JvmOverloads
fun Runnable?.postRunnableDelayedOnMain(delay: Long? = 0L): Boolean? {
    // The Runnable is its own key, so removeRunnableFromMain and repostRunnableOnMain find it. The
    // result is false when the post is refused.
    return this?.let { Schedulers.mainHandler().postDelayed(this, delay ?: 0L) }
}

fun Function0<Unit>?.scheduleFunctionWithDelay(
    delayInMillis: Long
): ScheduledFuture<*>? {
    // A null receiver schedules nothing and returns null, like the Runnable variants.
    return this?.let { Schedulers.scheduled().schedule(Runnable { it.invoke() }, delayInMillis, TimeUnit.MILLISECONDS) }
}

fun <V> Callable<V>?.scheduleCallableWithDelay(delayInMillis: Long): ScheduledFuture<V>? {
    return this?.let { Schedulers.scheduled().schedule(it, delayInMillis, TimeUnit.MILLISECONDS) }
}

@JvmOverloads
fun Function0<Unit>.repostFunctionOnMain(delay: Long? = 0L): Boolean? {
    // The function itself is the post's token, so earlier posts of it are removed first.
    removeFunctionFromMain()
    return postFunctionDelayedOnMain(delay)
}

fun Runnable?.scheduleRunnableWithDelay(delayInMillis: Long): ScheduledFuture<*>? {
    return this?.let { Schedulers.scheduled().schedule(this, delayInMillis, TimeUnit.MILLISECONDS) }
}

@JvmOverloads
fun Function0<Unit>.removeFunctionFromMain() {
    // Drops every pending post whose token is this exact instance; a new lambda with the same body
    // does not match.
    Schedulers.mainHandler().removeCallbacksAndMessages(this)
}

fun Function0<Unit>.executeFunctionOnSingle() {
    Schedulers.single().execute { invoke() }
}

@JvmOverloads
fun Runnable?.removeRunnableFromMain(): Unit? {
    return this?.let { Schedulers.mainHandler().removeCallbacks(this) }
}

fun Runnable?.executeRunnableOnIo(): Unit? {
    return this?.let { Schedulers.io().execute(this) }
}

fun Function0<Unit>.executeFunctionOnComputation() {
    Schedulers.computation().execute { invoke() }
}

fun Runnable?.submitRunnableToSingle(): Future<*>? {
    return this?.let { Schedulers.single().submit(this) }
}

fun Function0<Unit>.executeFunctionOnIo() {
    Schedulers.io().execute { invoke() }
}

fun <T> Callable<T>?.submitCallableToSingle(): Future<T>? {
    return this?.let { Schedulers.single().submit(it) }
}

fun Function0<Unit>?.scheduleFunctionWithFixedDelay(
    initialDelayInMillis: Long,
    delayInMillis: Long
): ScheduledFuture<*>? {
    return this?.let {
        Schedulers.scheduled().scheduleWithFixedDelay(
            Runnable { it.invoke() },
            initialDelayInMillis,
            delayInMillis,
            TimeUnit.MILLISECONDS
        )
    }
}

fun Function0<Unit>.submitFunctionToSingle(): Future<*> {
    return Schedulers.single().submit(Runnable { invoke() })
}

fun Runnable?.scheduleRunnableAtFixedRate(
    initialDelayInMillis: Long,
    periodInMillis: Long
): ScheduledFuture<*>? {
    return this?.let {
        // Runs start at initialDelay plus whole periods, so initial 100 and period 1000 give
        // starts at 100, 1100, 2100 whatever the task's length. A run longer than the period
        // delays the next one, and runs never overlap.
        Schedulers.scheduled().scheduleAtFixedRate(
            this,
            initialDelayInMillis,
            periodInMillis,
            TimeUnit.MILLISECONDS
        )
    }
}

fun Function0<Unit>?.scheduleFunctionAtFixedRate(
    initialDelayInMillis: Long,
    periodInMillis: Long
): ScheduledFuture<*>? {
    return this?.let {
        Schedulers.scheduled().scheduleAtFixedRate(
            Runnable { it.invoke() },
            initialDelayInMillis,
            periodInMillis,
            TimeUnit.MILLISECONDS
        )
    }
}

@JvmOverloads
fun Runnable?.repostRunnableOnMain(delay: Long? = 0L): Boolean? {
    return this?.let {
        // Removing first leaves exactly one pending post. Calling this every 50 ms with delay 300
        // keeps pushing the run back, so it runs 300 ms after the last call.
        Schedulers.mainHandler().removeCallbacks(this)
        Schedulers.mainHandler().postDelayed(this, delay ?: 0L)
    }
}

fun Runnable?.executeRunnableOnComputation(): Unit? {
    return this?.let { Schedulers.computation().execute(this) }
}

fun <T> Callable<T>?.submitCallableToComputation(): Future<T>? {
    return this?.let { Schedulers.computation().submit(this) }
}

fun Function0<Unit>.submitFunctionToComputation(): Future<*> {
    return Schedulers.computation().submit(Runnable { invoke() })
}
