/*
 * Wraps a Callable or a no-argument lambda; each constructor sets one and nulls the other, and
 * call runs whichever is present.
 */
package executor

import java.util.concurrent.Callable
import logging.Logger2

class JobCallable<T> {
    private val job: Callable<T>?
    private val task: (() -> T)?
    constructor(job: () -> T){
        this.task=job
        this.job=null
    }
    constructor(job:Callable<T>){
        this.job=job
        this.task=null
    }
    internal fun call():T?{
        if (job == null && task != null) {
            return task.invoke()
        }
        return if (job != null && task == null) {
            job.call()
        } else {
            // Reached only when both or neither are set; the caller gets null.
            Logger2.error("you must set job or task on Call.")
            null
        }
    }
}
