/*
 * Contract for setup work that needs the Application instance.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

interface AppInitializer {
    fun init(app: Application)
}
