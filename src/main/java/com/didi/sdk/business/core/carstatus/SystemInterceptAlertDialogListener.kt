/*
 * Handles a two-button system intercept dialog. Each button uses its own button info: it reports
 * to the optional callback, opens that button's URL when one is set, and then dismisses the
 * dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.business.view.dialog.KfDialogHandle
import com.didi.sdk.tools.utils.TextUtil

class SystemInterceptAlertDialogListener(
    private val confirmInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
    private val callback: DialogServiceProvider.DialogCallback<Any>?,
    private val activity: Activity?,
    private val dialog: KfDialogHandle,
    private val cancelInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?
) : KfDialog.OnDialogClickListener {

    override fun onConfirm() {
        // With no confirm info, the callback is not told and no URL opens. The dialog is still
        // dismissed below.
        confirmInfo?.apply {
            val clickEvent = clickEvent
            callback?.onConfirm(null, null, null)
            if (!TextUtil.isEmpty(confirmInfo.url)) {
                BusinessRouter.getInstance().openUrl(activity, confirmInfo.url)
            }
        }
        dialog.dismiss()
    }


    override fun cancel() {
        // Mirrors onConfirm, using cancelInfo and the callback's onCancel. An empty URL only skips
        // routing.
        cancelInfo?.apply {
            val clickEvent = clickEvent
            callback?.onCancel(null, null, null)
            if (!TextUtil.isEmpty(cancelInfo.url)) {
                BusinessRouter.getInstance().openUrl(activity, cancelInfo.url)
            }
        }
        dialog.dismiss()
    }
}
