/*
 * Handles a single-button system intercept dialog. Pressing the button reports to the optional
 * callback through its onCancel method, opens the button's URL when one is set, and dismisses the
 * dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.business.view.dialog.KfDialogHandle
import com.didi.sdk.tools.utils.TextUtil

class SystemInterceptDialogListener(
    private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
    private val callback: DialogServiceProvider.DialogCallback<Any>?,
    private val activity: Activity?,
    private val dialog: KfDialogHandle
) : KfDialog.OnDialogClickListener {


    override fun onConfirm() {
        // When buttonInfo is null, only the dismissal below runs.
        buttonInfo?.apply {
            val clickEvent = clickEvent
            callback?.onCancel(null, null, null)
            // Inside apply, url resolves to buttonInfo's url through the receiver.
            if (!TextUtil.isEmpty(url)) {
                BusinessRouter.getInstance().openUrl(activity, url)
            }
        }
        dialog.dismiss()
    }

    override fun cancel() {
    }
}
