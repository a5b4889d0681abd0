/*
 * Turns the result of a distance check for a POI into a yes/no answer. On success the measured
 * distance goes through the checker's validator, and on failure the attempt is logged. In both
 * paths the progress dialog is closed before the result listener is called.
 */
package com.didi.sdk.foundation.map

import android.content.Context
import com.didi.map.sug.business.data.POI
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.map.MapDistanceHelper.DistanceChecker
import distancecheck.OnDistanceCheckListener
import sugdistance.CheckDistanceResultListener

internal class DistanceCheckCallback(
    private val dialog: DialogServiceProvider.Dialog?,
    private val resultCallback: CheckDistanceResultListener?,
    private val distanceChecker: DistanceChecker,
    private val context: Context,
    private val poi: POI
) : OnDistanceCheckListener {

    override fun onDistanceChecked(distance: Int) {
        // When dialog is null, the shared DialogManager's current dialog is dismissed instead.
        dialog?.dismiss() ?: DialogManager.getInstance().dismissDialog()
        // A missing validator counts as failure, so the listener gets false.
        resultCallback?.onResult(
                distanceChecker.getDistanceValidator()?.validate(
                        context,
                        distance,
                        distanceChecker.getCheckParams()
                ) ?: false
        )
    }

    override fun onDistanceCheckFailed() {
        Logger2.get().log("Failed to check distance between ${distanceChecker.getCurrentLocation()} and $poi")
        dialog?.dismiss() ?: DialogManager.getInstance().dismissDialog()
        resultCallback?.onResult(false)
    }
}
