/*
 * Creates named key-value stores backed by MMKV or SharedPreferences, chosen by the storage type
 * in a process-wide config. The config lives in the companion object and is set by the first
 * initialize call, which also starts MMKV. Each createStorage call runs ensureInitialized first,
 * so a default config is used if initialize was never called.
 */
package storage

import android.os.Build
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.StorageApi
import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import logging.Logger

class StorageFactoryImpl : StorageFactory {

    override fun createStorage(name: String): StorageApi.Storage {
        return createStorage(name, false)
    }

    override fun createStorage(name: String, systemLog: Boolean): StorageApi.Storage {
        // Must come before any read of config, because config is lateinit and reading it unset
        // throws UninitializedPropertyAccessException.
        ensureInitialized()
        // storage type 2 selects MMKV, any other type SharedPreferences
        return if (config.storageType == 2) {
            MmkvStorage(name, config.application.applicationContext, systemLog).also {
                Logger.log(TAG, "create MmkvStorage: $name", systemLog)
            }
        } else {
            SharedPreferencesStorage(
                name,
                config.application.applicationContext,
                config.debuggable,
                systemLog
            ).also {
                Logger.log(
                    TAG,
                    "create SharedPreferencesStorage: $name",
                    systemLog
                )
            }
        }
    }

    companion object {
        private const val TAG = "KVStorageFactory"

        @Volatile
        private var initialized = false

        lateinit var config: StorageConfig

        @JvmStatic
        fun initialize(config: StorageConfig) {
            // Only the first call takes effect. Later calls with another config are ignored, so
            // every storage uses the backend chosen first.
            if (!initialized) {
                initialized = true
                this.config = config
                // MMKV is started even when storageType selects SharedPreferences. The returned
                // value is only logged.
                val ret = MMKV.initialize(config.application.applicationContext)
                Logger.log(TAG, "$TAG mmkv init: $ret", config.debuggable)
            }
        }

        @JvmStatic
        fun getDefaultConfig(): StorageConfig {
            val appContext = ActivityHostApi.getInstance().app
            val isDebug = AppInfo.getInstance().isDebuggable()
            // Android 10 and 11 use SharedPreferences (1), all others MMKV (2)
            val type = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ||
                Build.VERSION.SDK_INT == 30
            ) {
                1
            } else {
                2
            }
            // On API 30 the type is 1, so createStorage builds SharedPreferencesStorage. On API 31
            // the type is 2, so it builds MmkvStorage.
            return StorageConfig(appContext, isDebug, type, true)
        }

        // Falls back to the default config when initialize() was never called
        private fun ensureInitialized() {
            if (!initialized) {
                initialize(getDefaultConfig())
            }
        }
    }
}
