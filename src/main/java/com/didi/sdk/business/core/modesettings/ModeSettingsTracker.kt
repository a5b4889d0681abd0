/*
 * Sends the destination-level click event through OmegaTracker with the title as its only
 * attribute, even when the title is null.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.OmegaTracker

/** Analytics of the mode-settings page. */
object ModeSettingsTracker {
    const val EVENT_DEST_LEVEL_CLICK = "hh_modesettings_dest_level_ck"

    @JvmStatic
    fun track(title: String?) {
        OmegaTracker.getInstance().trackEvent(EVENT_DEST_LEVEL_CLICK, hashMapOf<String, Any?>("title" to title))
    }
}
