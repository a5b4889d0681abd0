package com.didichuxing.pkg.download.core

import android.util.Base64
import java.io.File

/**
 * Writes this resource into the sibling script as a data URL that pages can read from a global
 * keyed by the file's name.
 */
fun File.injectIntoJs(target: File) {
    val mime = java.net.URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
    val data = Base64.encodeToString(readBytes(), Base64.NO_WRAP)
    // Overwrites the target. The name is inserted unescaped, so it must not contain quotes or
    // backslashes. window.__pkgRes is created only when missing, so several resources share it.
    target.writeText("(window.__pkgRes=window.__pkgRes||{})[\"$name\"]=\"data:$mime;base64,$data\";\n")
}
