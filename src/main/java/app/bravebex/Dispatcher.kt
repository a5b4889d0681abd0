package app.bravebex

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** The hybrid container's background thread: runs work now or after a delay. */
object Dispatcher {
    /**
     * One thread, so tasks never run at the same time and run in the order they become due.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    val instance: Dispatcher get() = this

    fun execute(task: Runnable) = executor.execute(task)

    fun schedule(task: Runnable, delay: Long, unit: TimeUnit) = executor.schedule(task, delay, unit)
}
