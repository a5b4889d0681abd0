package storage

import com.didi.sdk.business.api.StorageApi

/** Makes the named key-value stores. */
interface StorageFactory {
    /**
     * Makes the store kept under this name.
     */
    fun createStorage(name: String): StorageApi.Storage

    /** [systemLog]: the store logs to logcat instead of the app's logger. */
    fun createStorage(name: String, systemLog: Boolean): StorageApi.Storage
}
