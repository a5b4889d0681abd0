/*
 * A thread-safe count of running downloads, raised by onStart and lowered by onFinish.
 */
package com.didichuxing.pkg.download.core

import java.util.concurrent.atomic.AtomicInteger

/** Counts the package downloads that are running. */
class DownloadHandler {
    private val running = AtomicInteger()

    val runningCount: Int get() = running.get()

    fun onStart() {
        running.incrementAndGet()
    }

    fun onFinish() {
        // Clamped at zero, so an extra onFinish cannot make the count negative.
        running.updateAndGet { if (it > 0) it - 1 else 0 }
    }
}
