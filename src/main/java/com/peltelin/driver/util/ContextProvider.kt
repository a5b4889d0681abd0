package com.peltelin.driver.util

import android.content.Context
import com.peltelin.driver.app.HHDriverApplication

/** The application context for helpers that have no context of their own. */
object ContextProvider {
    /**
     * Read on each access and never cached. Being the application context, it keeps no activity
     * alive.
     */
    val context: Context
        get() = HHDriverApplication.getInstance().applicationContext
}
