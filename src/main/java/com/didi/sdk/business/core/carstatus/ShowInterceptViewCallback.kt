/*
 * Turns intercept-view button clicks into broadcasts for the trip end page. Scheme type 4 wins
 * over the button type, so button type 2 is checked only when the scheme type is not 4.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.tools.BroadcastUtil

class ShowInterceptViewCallback : DialogServiceProvider.DialogClickListener {
    override fun onClick(buttonType: Int, schemeType: Int, key: String?) {
        if (schemeType == 4) {
            BroadcastUtil.send(Intent("action_finish_trip_end_page"))
        } else if (buttonType == 2) {
            BroadcastUtil.send(Intent("action_finish_trip_end_page_resume_countdown"))
        }
    }
}
