/*
 * Wraps a Runnable or a no-argument lambda; run invokes whichever is set.
 */
package executor

import logging.Logger2

class JobRunnable {
    private val job: Runnable?
    private val task: (() -> Unit)?

    constructor(job: () -> Unit) {
        this.task=job
        this.job = null
    }

    constructor(job: Runnable) {
        this.job = job
        this.task = null
    }

    internal fun run() {
        // A set Runnable returns Unit, so the elvis chain stops there.
        job?.run() ?: task?.invoke() ?: Logger2.error("you must set job or task.")
    }

}
