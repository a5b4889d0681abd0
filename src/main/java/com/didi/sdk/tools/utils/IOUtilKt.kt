/*
 * Closes a possibly null Closeable, swallowing any Throwable, and returns the receiver.
 */
package com.didi.sdk.tools.utils

import java.io.Closeable

fun Closeable?.closeQuietly(): Closeable? {
    try {
        this?.close()
    } catch (e: Throwable) {
        //ignore
    }
    return this
}
