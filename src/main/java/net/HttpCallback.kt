package net

import com.didichuxing.pkg.download.http.Response

/** Called once when a package download ends. */
abstract class HttpCallback {
    /**
     * An abstract class, not an interface, so a Kotlin lambda cannot stand in for it.
     */
    abstract fun onHttpFinish(response: Response)
}
