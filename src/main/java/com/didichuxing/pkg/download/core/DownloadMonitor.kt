package com.didichuxing.pkg.download.core

/** Watches package downloads start and end. */
object DownloadMonitor {
    /**
     * Implemented by callers that watch when a download starts and when it ends.
     */
    interface DownloadListener {
        fun onStart()

        fun onFinish()
    }
}
