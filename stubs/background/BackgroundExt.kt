// Stand-in for the UI skin library's background helper: sets the drawable as the view's background.
package background

import android.view.View
import androidx.annotation.DrawableRes

/**
 * Sets [drawableRes] as the view's background. The flag and the style number are the skin library's own styling
 * options; this stand-in has no skins, so it applies the drawable as it is.
 */
@Suppress("UNUSED_PARAMETER")
fun View.applyBackground(@DrawableRes drawableRes: Int, skinFlag: Boolean, skinStyle: Int) {
    setBackgroundResource(drawableRes)
}
