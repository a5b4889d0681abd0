/*
 * Implements DownloadCallback by writing a debug line with the path on success and a warning with
 * the code and message on error, and does nothing else.
 */
package com.didichuxing.pkg.download.core

import app.logging.PkgLog
import callback.DownloadCallback
import com.didichuxing.pkg.download.pojo.ManifestBean

/** A download callback that only logs the outcome. */
class EmptyDownloadCallback : DownloadCallback {
    override fun onSuccess(manifest: ManifestBean, path: String) = PkgLog.d("download done: $path")

    override fun onError(code: Int, msg: String) = PkgLog.w("download failed: $code $msg")
}
