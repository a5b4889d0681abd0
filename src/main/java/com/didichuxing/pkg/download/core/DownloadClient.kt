/*
 * Fetches a URL into a file synchronously on the calling thread. The handler's start and finish
 * counts bracket the work, and the callback then receives the outcome.
 */
package com.didichuxing.pkg.download.core

import com.didichuxing.pkg.download.http.Response
import net.HttpCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Downloads a package file with OkHttp on the calling thread. */
class DownloadClient {
    fun downloadFile(url: String, file: File, callback: HttpCallback, handler: DownloadHandler) {
        handler.onStart()
        // error is null on success; otherwise it holds the HTTP code or the exception's message.
        val error = try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    "HTTP ${response.code()}"
                } else {
                    file.outputStream().use { body.byteStream().copyTo(it) }
                    null
                }
            }
        } catch (e: Exception) {
            e.message ?: e.toString()
        } finally {
            // Placed in finally so the running count drops even after an exception.
            handler.onFinish()
        }
        // Called after onFinish on every path, whether the download succeeded or failed.
        callback.onHttpFinish(Response(error))
    }

    companion object {
        /**
         * A single OkHttp client shared by all instances.
         */
        private val client = OkHttpClient()
    }
}
