package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/** A message card's title and, beside it, its subtitle when there is one. */
class HomeMsgCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val titleView = TextView(context).also { addView(it) }
    private val subTitleView = TextView(context).also { addView(it) }

    fun setTitle(title: String?, subTitle: String?) {
        titleView.text = title
        subTitleView.text = subTitle
        // A null or empty subtitle hides its view, so no blank space is left beside the title.
        subTitleView.isVisible = !subTitle.isNullOrEmpty()
    }

    /** The widest the title, then the subtitle, may grow, in ems. */
    fun setMaxEms(vararg ems: Int) {
        // At least one value is required; calling with none throws.
        titleView.maxEms = ems[0]
        // With one value both views share it, e.g. setMaxEms(8) gives both 8 ems.
        subTitleView.maxEms = ems.getOrElse(1) { ems[0] }
    }
}
