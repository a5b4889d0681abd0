package com.didi.sdk.tools.utils

import android.content.Context
import com.didi.sdk.business.api.AppState

class ToolsUtils {

    /** Questions about the app's state that take a context. */
    object ContextHelper {
        /**
         * Both emergency calls must use this file and key, or reads fall back to false.
         */
        private const val PREFS = "tools_utils"
        private const val KEY_EMERGENCY = "emergency_mode"

        /** Whether the driver has switched the app to emergency mode. */
        @JvmStatic
        fun isEmergency(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_EMERGENCY, false)

        /**
         * apply updates the in-memory preferences at once, so isEmergency sees the new value right
         * away while the disk write may lag.
         */
        @JvmStatic
        fun setEmergency(context: Context, emergency: Boolean) =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_EMERGENCY, emergency).apply()

        /** Whether one of the app's pages is visible. */
        @JvmStatic
        fun isForeground(context: Context): Boolean = AppState.getInstance().foreground.isForeground
    }
}
