package callback

import com.didichuxing.pkg.download.pojo.ManifestBean

/** Hears whether a package download ended in place or failed. */
interface DownloadCallback {
    /**
     * path names where the downloaded package was put.
     */
    fun onSuccess(manifest: ManifestBean, path: String)

    fun onError(code: Int, msg: String)
}
