package background

import android.view.View
import androidx.annotation.DrawableRes
import gradient.GradientConfig

/** Backgrounds of cards and buttons: the drawn gradient, or the given drawable when useDrawable is set. */
object BackgroundUtil {

    @JvmStatic
    fun setGradientBackground(view: View, @DrawableRes drawableRes: Int, useDrawable: Boolean, config: GradientConfig) {
        // When useDrawable is set the config is ignored, but it must still be given.
        if (useDrawable) view.setBackgroundResource(drawableRes) else view.background = config.toDrawable()
    }

    /** A rounded button of cornerRadius dp, filled from startColor to endColor. */
    @JvmStatic
    fun setButtonBackground(view: View, @DrawableRes drawableRes: Int, useDrawable: Boolean, cornerRadius: Int,
                            startColor: Int, endColor: Int) {
        // The gradient config is built even when useDrawable means it is not used.
        setGradientBackground(view, drawableRes, useDrawable, GradientConfig.Builder().setCornerRadius(cornerRadius)
            .setStartColor(startColor).setEndColor(endColor).build())
    }
}
