package com.peltelin.driver.other.privacy

import android.content.Context

/**
 * Holds the privacy-protocol state of the app. The page-jump service initialises it at start-up
 * with the application context.
 */
class PrivacyProtocolManager private constructor() {

    companion object {
        /** The application context; null until init runs. */
        @Volatile
        var appContext: Context? = null
            /**
             * Set only through init.
             */
            private set

        @JvmStatic
        fun init(context: Context) {
            // Keeps the application context so no activity is held. It falls back to the given
            // context when that context has none.
            appContext = context.applicationContext ?: context
        }
    }
}
