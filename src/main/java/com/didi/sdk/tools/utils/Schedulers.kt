package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's shared thread pools and its main-looper handler.
 *
 * post, postDelayed, cancel, removeCallbacks and removeTask all act on the main looper, so a task
 * posted there is removed by passing the same Runnable instance. execute, submit, runOnWorker and
 * runInBackground run on the io pool.
 */
class Schedulers private constructor() {

    /**
     * Posts to and removes from the main looper.
     */
    class MainScheduler internal constructor() {

        /**
         * False when the main looper is quitting and the task was not queued.
         */
        fun post(task: Runnable): Boolean = mainHandler().post(task)

        fun postDelayed(task: Runnable, delayMillis: Long): Boolean =
            mainHandler().postDelayed(task, delayMillis)

        /**
         * Removes every pending post of this exact Runnable instance.
         */
        fun cancel(task: Runnable) = mainHandler().removeCallbacks(task)
    }

    companion object {

        /**
         * One minute: the floor that adjustInterval applies.
         */
        private const val MIN_INTERVAL_MILLIS = 60_000L

        /**
         * Lazy, so no pool and no thread exists until first used.
         */
        private val ioPool: ExecutorService by lazy {
            Executors.newCachedThreadPool(NamedThreadFactory("io"))
        }

        private val computationPool: ExecutorService by lazy {
            // At least two threads, even on a single-core device.
            Executors.newFixedThreadPool(
                Runtime.getRuntime().availableProcessors().coerceAtLeast(2),
                NamedThreadFactory("computation")
            )
        }

        private val singlePool: ExecutorService by lazy {
            Executors.newSingleThreadExecutor(NamedThreadFactory("single"))
        }

        private val scheduledPool: ScheduledExecutorService by lazy {
            // Two core threads serve all delayed and repeating tasks.
            Executors.newScheduledThreadPool(2, NamedThreadFactory("scheduled"))
        }

        /**
         * Bound to the main looper, whichever thread first touches it.
         */
        private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

        @JvmField
        val main = MainScheduler()

        /**
         * Same instance as main under a second name; cancelling through either removes the same
         * posts.
         */
        @JvmField
        val mainThread = main

        /** Unbounded pool for blocking work (disk, network). */
        @JvmStatic
        fun io(): ExecutorService = ioPool

        /** Pool sized to the CPU count for CPU-bound work. */
        @JvmStatic
        fun computation(): ExecutorService = computationPool

        /** One thread; tasks run one after another in submission order. */
        @JvmStatic
        fun single(): ExecutorService = singlePool

        @JvmStatic
        fun scheduled(): ScheduledExecutorService = scheduledPool

        @JvmStatic
        fun mainHandler(): Handler = handler

        @JvmStatic
        fun post(task: Runnable): Boolean = main.post(task)

        @JvmStatic
        fun postDelayed(task: Runnable, delayMillis: Long): Boolean = main.postDelayed(task, delayMillis)

        @JvmStatic
        fun cancel(task: Runnable) = main.cancel(task)

        @JvmStatic
        fun removeCallbacks(task: Runnable) = main.cancel(task)

        @JvmStatic
        fun removeTask(task: Runnable) = main.cancel(task)

        /**
         * Runs the task at once when already on the main thread, otherwise posts it there.
         */
        @JvmStatic
        fun runOnMain(task: Runnable) {
            // On the main thread the task runs before runOnMain returns. From any other thread it
            // runs later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run()
            } else {
                handler.post(task)
            }
        }

        @JvmStatic
        fun runOnWorker(task: Runnable) = ioPool.execute(task)

        @JvmStatic
        fun runInBackground(task: Runnable) = ioPool.execute(task)

        @JvmStatic
        fun execute(task: Runnable) = ioPool.execute(task)

        /**
         * The Future keeps any exception the task throws. With execute, it goes to the thread's
         * uncaught handler instead.
         */
        @JvmStatic
        fun submit(task: Runnable): Future<*> = ioPool.submit(task)

        /**
         * A repeat interval safe to schedule: never below one minute.
         */
        @JvmStatic
        fun adjustInterval(intervalMillis: Long): Long = intervalMillis.coerceAtLeast(MIN_INTERVAL_MILLIS)
    }

    private class NamedThreadFactory(private val name: String) : ThreadFactory {
        private val count = AtomicInteger()

        override fun newThread(r: Runnable): Thread =
            Thread(r, "schedulers-$name-${count.incrementAndGet()}").apply { isDaemon = true }
    }
}
