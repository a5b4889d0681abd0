package com.didichuxing.pkg.download.http

/** The end of a package download: an error message, or none when it succeeded. */
class Response(private val errorMsg: String? = null) {
    /**
     * Null means the download succeeded; any text means it failed.
     */
    fun getErrorMsg(): String? = errorMsg
}
