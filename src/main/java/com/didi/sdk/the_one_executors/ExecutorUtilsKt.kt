/*
 * Shared constants and extension helpers for the executor package: Callables, Runnables and
 * lambdas are wrapped into the executor job types, and numbers can be swapped for a default when a
 * predicate matches.
 */
package com.didi.sdk.the_one_executors

import executor.JobCallable as ExecutorCallable
import executor.JobRunnable as ExecutorJob
import java.util.concurrent.Callable

 const val TAG = "TheOneExecutors"

 const val TRACE_SESSION_ADD = 1

 const val TRACE_SESSION_START = 2

 const val TRACE_SESSION_END = 3

 const val TYPE_CPU = 1

 const val TYPE_IO = 2

 const val TYPE_BACKUP = 3

 fun <T> Callable<T>.toCall() = ExecutorCallable(this)

 fun <T> (() -> T).toCall() = ExecutorCallable<T>(this)

 fun (() -> Unit).toJob() = ExecutorJob(this)

 fun Runnable.toJob() = ExecutorJob(this)

 // Negative values are replaced by the given default
 fun Int.safeNumLargeThan0(default:Int) = replaceIfMatch({it<0}, default)

 /**
  * Long form of the Int version: -5L.safeNumLargeThan0(10L) gives 10L, while 0L stays 0L because
  * only values below zero match.
  */
 fun Long.safeNumLargeThan0(default:Long) = replaceIfMatch({it<0}, default)

 // Returns default when pre matches the value, otherwise the value itself
 fun Int.replaceIfMatch(pre: (n: Int) -> Boolean, default: Int) = if (pre(this)) default else this

 fun Long.replaceIfMatch(pre: (n: Long) -> Boolean, default: Long) = if (pre(this)) default else this
