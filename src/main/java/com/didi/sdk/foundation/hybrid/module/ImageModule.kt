/*
 * Turns a page's image parameter into bytes, writes them to a new file and answers the JS callback
 * with errno 0 and the path, or with errno 1 and the exception message when any step throws.
 */
package com.didi.sdk.foundation.hybrid.module

import android.os.Environment
import android.util.Base64
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import jsbridge.JsCallback

/** Saves an image a page hands over (a base64 data URL or an http(s) URL) to the app's pictures folder. */
class ImageModule(private val container: HybridContainer) {
    fun saveImage(params: JSONObject, callback: JsCallback?) {
        val result = JSONObject()
        try {
            // "image" wins over "url".
            val image = params.optString("image", params.optString("url"))
            val bytes = if (image.startsWith("http")) {
                OkHttpClient().newCall(Request.Builder().url(image).build()).execute().use { it.body()!!.bytes() }
            } else {
                // A data URL keeps only the text after "base64,"; text without that marker is
                // decoded whole.
                Base64.decode(image.substringAfter("base64,"), Base64.DEFAULT)
            }
            val context = container.activity ?: error("no page")
            // Falls back to internal storage when external storage is unavailable.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
            val file = File(dir, "img_${System.currentTimeMillis()}.png")
            file.writeBytes(bytes)
            result.put("errno", 0).put("path", file.absolutePath)
        } catch (e: Exception) {
            result.put("errno", 1).put("errmsg", e.message)
        }
        // The callback is answered once, on success and on failure alike.
        callback?.onCallBack(arrayOf(result))
    }
}
