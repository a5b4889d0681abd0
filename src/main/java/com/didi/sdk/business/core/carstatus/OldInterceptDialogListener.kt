/*
 * Handles the two buttons of an intercept dialog built from a set-online-status response. Confirm
 * opens left_url and cancel opens right_url, and both then dismiss the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.business.view.dialog.KfDialogHandle
import com.didi.sdk.tools.utils.TextUtil

class OldInterceptDialogListener(
    private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
    private val dialog: KfDialogHandle,
    private val context: Context?
) : KfDialog.OnDialogClickListener {

    override fun onConfirm() {
        openUrl(data.left_url)
        dialog.dismiss()
    }

    override fun cancel() {
        openUrl(data.right_url)
        dialog.dismiss()
    }

    /**
     * Routing is skipped when there is no context or the URL is empty. The caller still dismisses
     * the dialog in that case.
     */
    private fun openUrl(url: String) {
        if (context != null && !TextUtil.isEmpty(url)) {
            BusinessRouter.getInstance().openUrl(context, url)
        }
    }
}
