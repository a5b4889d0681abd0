/*
 * Extension functions that restyle a TextView as a highlighted or normal button by setting a
 * drawable background and a contrasting text color.
 */
package view.style

import android.graphics.Color
import android.widget.TextView
import background.applyBackground
import com.didi.sdk.business.view.R

fun TextView.applyHighlightStyle() {
    applyBackground(R.drawable.hh_shape_bg_btn_highlight, true, 3)
    setTextColor(Color.WHITE)
}

fun TextView.applyNormalStyle() {
    applyBackground(R.drawable.hh_shape_bg_btn_normal, true, 3)
    setTextColor(Color.BLACK)
}
