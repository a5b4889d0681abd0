package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.app.HHDriverApplication
import java.io.File

/** The trip recordings kept while an order is served, in the app's cache folder. */
object AudioRecordServingCacheManager {
    /**
     * Rebuilt on each read; the folder is not created here.
     */
    val cacheDir: File
        get() = File(HHDriverApplication.getInstance().cacheDir, "serving_record")

    /** Billing has begun, so the recordings made before it are dropped. */
    fun clearCache() {
        // Removes the folder itself as well, and does nothing when it does not exist.
        cacheDir.deleteRecursively()
    }
}
