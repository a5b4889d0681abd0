package travel

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ActivityUtil
import com.didi.sdk.tools.utils.TextUtil
import app.sfc.travel.SfcTravelRequests
import rk.RouteDialogFragment

object TravelRouteDialogManager {
    const val TAG = "TravelRouteDialogManager -> "
    /**
     * The dialog currently on screen, or null. showDialog sets it after showing, and dismissDialog
     * or DismissListener clears it, so a second dialog is refused while this one reports
     * isShowing.
     */
    private var dialogFragment: RouteDialogFragment? = null

    @JvmStatic
    fun dismissDialog() {
        // Only a showing dialog is dismissed and forgotten; a stored dialog that is not showing
        // keeps its reference.
        dialogFragment?.let {
            if (it.isShowing) {
                it.dismiss()
                dialogFragment = null
            }
        }
    }

    @JvmStatic
    fun requestDialog(travelId: String?) {
        // A null or empty id returns before the loading indicator appears, so no dismissLoading
        // call is needed here.
        if (TextUtil.isEmpty(travelId)) {
            return
        }
        // Both callbacks below call dismissLoading first, pairing with this call.
        DialogManager.getInstance().showLoading()
        // travelId is non-empty at this point, so toString passes the id itself.
        SfcTravelRequests().queryRoute(travelId.toString(), object : NetRequestCallback<SFCQueryRouteResponse> {
            override fun onReceiveResponse(text: String?, response: SFCQueryRouteResponse?) {
                DialogManager.getInstance().dismissLoading()
                val routeModel = response?.routeDialogModel
                // The dialog shows only when the response exists, carries a route model and has
                // errno 0. For example, errno 0 with a null model takes the toast branch.
                if (response != null && routeModel != null && response.errno == 0) {
                    TravelRouteDialogManager.showDialog(travelId.toString(), routeModel)
                } else {
                    ToastHelper2.getInstance().showToast(response?.errmsg)
                }
            }

            // A transport failure ends the same way as a non-zero errno: loading is hidden and
            // errmsg is passed to the toast.
            override fun onReceiveError(text: String?, response: BaseNetResponse?) {
                DialogManager.getInstance().dismissLoading()
                ToastHelper2.getInstance().showToast(response?.errmsg)
            }
        })
    }

    private fun showDialog(travelId: String, model: SFCRouteDialogModel) {
        val current = dialogFragment
        // A dialog already on screen wins, and the newly fetched model is dropped.
        if (current != null && current.isShowing) {
            Logger2.getInstance().log(TAG, "HomeDmcCenterDialogFragment isShowing")
            return
        }

        val topActivity = ActivityHostApi.getInstance().getTopActivity()
        // The dialog needs a live FragmentActivity's supportFragmentManager; each failed check
        // logs and returns without showing anything.
        if (ActivityUtil.isActivityInvalid(topActivity)) {
            Logger2.getInstance().log(TAG, "HomeDmcCenterDialogFragment topActivity is illegal")
            return
        }

        val supportFragmentManager = if (topActivity is FragmentActivity) {
            topActivity.supportFragmentManager
        } else {
            null
        }
        if (supportFragmentManager == null) {
            Logger2.getInstance().log(TAG, "HomeDmcCenterDialogFragment topActivity not is FragmentActivity, or fragmentManager == null")
            return
        }

        val r = RouteDialogFragment.newInstance(travelId, model)
        // The listener is attached before show, so a dismissal from inside the dialog also clears
        // dialogFragment.
        r.setOnDismissListener(DismissListener())
        r.show(supportFragmentManager)
        // This stored reference is what the isShowing checks in showDialog and dismissDialog read.
        dialogFragment = r
    }

    private class DismissListener : RouteDialogFragment.OnDismissListener {
        override fun onDismiss() {
            // Clearing the reference keeps the next showDialog call from being blocked.
            TravelRouteDialogManager.dialogFragment = null
        }
    }
}
