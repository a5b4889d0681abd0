package com.didi.sdk.foundation.core.audiorecorder.call_state_receiver

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Whether the phone is in a call, from the TelephonyManager's call state.
 */
object CallStateReceiver {

    @JvmStatic
    fun isInCall(context: Context): Boolean {
        // No telephony service counts as not in a call.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        // Reading the call state can throw SecurityException without the phone-state permission;
        // that also counts as not in a call.
        return try {
            tm.callState != TelephonyManager.CALL_STATE_IDLE
        } catch (e: SecurityException) {
            false
        }
    }
}
