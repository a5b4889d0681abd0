package com.didi.sdk.tools.utils

/**
 * Runs tasks on the main looper or on the shared background pool of [Schedulers].
 */
object ThreadUtils {

    /**
     * Each task is wrapped in a Runnable for Schedulers: main tasks go through post, background
     * ones through execute.
     */
    @JvmStatic
    fun submitRunnableToMain(task: () -> Unit) {
        Schedulers.post(Runnable { task() })
    }

    @JvmStatic
    fun submitRunnableToBackground(task: () -> Unit) {
        Schedulers.execute(Runnable { task() })
    }

    /** Runs the task on the main looper; the context is the caller's page or application. */
    @JvmStatic
    fun runOnUiThread(context: android.content.Context, task: () -> Unit) {
        Schedulers.runOnMain(Runnable { task() })
    }
}
