/*
 * Copies the phone's signal level into NetworkMonitor.signalLevel and logs only when the level
 * changes.
 */
package com.didiglobal.teemo

import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import logging.Logger2

internal class SignalStrengthListener : PhoneStateListener() {

    override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
        try {
            // A null signalStrength counts as level 0. The default of 99 for the GSM value only
            // appears in the log.
            val level = signalStrength?.level ?: 0
            val gsmSignalStrength = signalStrength?.gsmSignalStrength ?: 99
            NetworkMonitor.run {
                // Equal readings are skipped, so repeated callbacks do not flood the log.
                if (level != signalLevel) {
                    signalLevel = level
                    Logger2.d("NetworkMonitor", "Signal Level: ${level}, GSM Strength: ${gsmSignalStrength}")
                }
            }
        } catch (ignored: Throwable) {
            Logger2.e("NetworkMonitor", "onSignalStrengthsChanged error", ignored)
        }
    }

}
