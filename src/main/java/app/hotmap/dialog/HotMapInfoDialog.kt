/*
 * Two hooks of the parent dialog are overridden to restyle what the parent returns: the image view
 * gets a fixed square size, and the text view gets 18sp text. Each hook returns null unchanged
 * when the parent returns null.
 */
package app.hotmap.dialog

import android.widget.ImageView

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.getDimensionPixelSize
import com.didi.sdk.tools.widgets.KfTextView

class HotMapInfoDialog : HHDialogFragment {

    constructor(dialogInfo: DialogServiceProvider.DialogInfo) : super(dialogInfo)

    /** For the FragmentManager recreating the dialog, which then dismisses itself. */
    constructor() : super()

    override fun T3(): ImageView? {
        // Assigning the changed params back makes the view request a new layout at the 150 dp
        // square.
        return super.T3()?.also {imageView ->
            imageView.layoutParams = imageView.layoutParams.also { lp ->
                lp.height = R.dimen._150_dp.getDimensionPixelSize()
                lp.width = R.dimen._150_dp.getDimensionPixelSize()
            }
        }
    }

    /**
     * Sets the size in scaled pixels, the unit TextView.setTextSize uses by default.
     */
    override fun Y3(): KfTextView? {
        return super.Y3()?.also { contentTitle->
            contentTitle.textSize = 18f
        }
    }
}
