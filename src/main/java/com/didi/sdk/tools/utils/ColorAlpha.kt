package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import annotations.PublicApi

/**
 * Color adjustment helpers that set the alpha component of a color, either as a fraction (0~1)
 * or as an int value (0~255).
 */
class ColorAlpha {

    /**
     * Sets the alpha component to [alpha] for this color.
     *
     * @param alpha The blended alpha as a value between 0 and 1, where 0 is transparent and 1 is
     * opaque.
     */
    fun Int.applyAlpha(
        @FloatRange(from = 0.0, to = 1.0) alpha: Float
    ): Int = Companion.withAlpha(this, alpha)

    /**
     * Sets the alpha component for this color.
     *
     * @param alpha The blended alpha as a value between 0 and 255, where 0 is transparent and 255 is
     * opaque.
     */
    fun Int.applyAlphaInt(
        @IntRange(from = 0, to = 255) alpha: Int
    ): Int = Companion.withAlphaInt(this, alpha)

    /**
     * The member extensions delegate here, so both entry points share the same clamping.
     */
    companion object {

        /**
         * Sets the alpha component to [alpha] for the supplied [color].
         *
         * @param alpha The blended alpha as a value between 0 and 1, where 0 is transparent and 1 is
         * opaque.
         */
        @PublicApi
        @JvmStatic
        fun withAlpha(
            @ColorInt color: Int,
            @FloatRange(from = 0.0, to = 1.0) alpha: Float
        ): Int {
            // Truncates toward zero, so 0.5 gives 127 and 1.0 gives 255; out-of-range input is
            // clamped on the next line.
            val alpha = (alpha * 255.0f).toInt()
            // Only the low 24 RGB bits of color are kept, so any existing alpha is replaced rather
            // than blended; the clamp keeps the shifted byte from spilling past bit 31.
            return (Math.min(255, Math.max(0, alpha)) shl 24) + (color and 0xffffff)
        }

        /**
         * Sets the alpha component for the supplied [color].
         *
         * @param alpha The blended alpha as a value between 0 and 255, where 0 is transparent and 255 is
         * opaque.
         */
        @PublicApi
        @JvmStatic
        fun withAlphaInt(
            @ColorInt color: Int,
            @IntRange(from = 0, to = 255) alpha: Int
        ): Int {
            // Clamping to 0..255 keeps the alpha in the top byte, so 300 becomes 255 and -5
            // becomes 0.
            return (Math.min(255, Math.max(0, alpha)) shl 24) + (color and 0xffffff)
        }

    }

}
