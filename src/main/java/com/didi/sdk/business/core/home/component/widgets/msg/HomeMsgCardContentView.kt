package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/** A message card's text and, below it, its second text when there is one. */
class HomeMsgCardContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Added in declaration order before init runs, so the text always sits above the second text.
     */
    private val textView = TextView(context).also { addView(it) }
    private val subTextView = TextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun setContent(text: String?, subText: String?) {
        textView.text = text
        subTextView.text = subText
        // A null or empty second text hides its view completely (GONE), so it takes no space.
        subTextView.isVisible = !subText.isNullOrEmpty()
    }

    /** Shows the text on at most this many lines, cut with an ellipsis. */
    fun setTextLineAutoAdjust(lines: Int) {
        textView.maxLines = lines
        // maxLines alone would cut the text without a mark; END adds the ellipsis.
        textView.ellipsize = TextUtils.TruncateAt.END
    }
}
