/*
 * Builds a GradientDrawable from values collected in a Builder whose setters return the builder
 * for chaining. toDrawable reads the builder's fields at call time and converts dp to pixels, so a
 * change made to the builder after build still shows in later drawables.
 */
package gradient

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable

/** A two-colour gradient with rounded corners (dp) and an optional stroke (dp). */
class GradientConfig private constructor(private val builder: Builder) {

    fun toDrawable(): GradientDrawable {
        // Uses the system display density: at density 2.0, an 8 dp radius becomes 16 px.
        val density = Resources.getSystem().displayMetrics.density
        return GradientDrawable(builder.orientation, intArrayOf(builder.startColor, builder.endColor)).apply {
            cornerRadius = builder.cornerRadius * density
            // A width of zero or less draws no stroke, and the pixel width is truncated, so 1 dp
            // at density 1.5 gives 1 px.
            if (builder.strokeWidth > 0) setStroke((builder.strokeWidth * density).toInt(), builder.strokeColor)
        }
    }

    class Builder {
        internal var cornerRadius = 0
        internal var strokeColor = 0
        internal var strokeWidth = 0
        internal var startColor = 0
        internal var endColor = 0
        internal var orientation = GradientDrawable.Orientation.TOP_BOTTOM

        fun setCornerRadius(dp: Int) = apply { cornerRadius = dp }
        fun setStrokeColor(color: Int) = apply { strokeColor = color }
        fun setStrokeWidth(dp: Int) = apply { strokeWidth = dp }
        fun setStartColor(color: Int) = apply { startColor = color }
        fun setEndColor(color: Int) = apply { endColor = color }
        fun setOrientation(value: GradientDrawable.Orientation) = apply { orientation = value }
        fun build() = GradientConfig(this)
    }
}
