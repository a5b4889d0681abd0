/*
 * Shows a bottom-style dialog with a larger icon and larger message text. Both overrides take the
 * view the parent builds, change it in place and return that same object, so a null from the
 * parent passes through unchanged.
 */
package app.ralbera.dialog

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.getDimensionPixelSize
import com.didi.sdk.tools.widgets.KfTextView

class RalbeRaDialog : HHDialogFragment {


    constructor(dialogInfo: DialogServiceProvider.DialogInfo) : super(dialogInfo) {}

    /** For the FragmentManager recreating the dialog, which then dismisses itself. */
    constructor() : super()

    override fun getIconView(): ImageView? {
        val view = super.getIconView()
        view?.also { it ->
            val layoutParams = it.layoutParams
            val iconSizeRes = R.dimen._150_dp
            layoutParams.height = iconSizeRes.getDimensionPixelSize()
            layoutParams.width = iconSizeRes.getDimensionPixelSize()
            // Reassigning the params makes the view request a new layout, so the 150 dp square
            // size takes effect.
            it.layoutParams = layoutParams
        }
        return view
    }

    override fun getMessageView(): KfTextView? {
        val view = super.getMessageView()
        view?.also {
            // A fixed size of 18, replacing whatever size the parent set.
            it.textSize = 18f
        }
        return view
    }
}
