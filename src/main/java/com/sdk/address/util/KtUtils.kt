package com.sdk.address.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

/**
 * Only #RRGGBB or #AARRGGBB pass; names like "red" and short forms like "#RGB" are rejected.
 */
fun isHexColor(color: String?): Boolean =
    !color.isNullOrEmpty() &&
            (color.matches(Regex("^#([0-9a-fA-F]{6})$")) ||
                    color.matches(Regex("^#([0-9a-fA-F]{8})$")))

/**
 * Returns -1 for null, empty or non-hex input. -1 is also opaque white, so the setters below
 * check isHexColor rather than the result to decide whether to leave the current color.
 */
fun parseColorSafe(colorString: String?): Int {
    var color = -1
    runSafely {
        if (isHexColor(colorString)) {
            color = Color.parseColor(colorString)
        }
    }
    return color // 解析失败返回 -1
}

fun <T : TextView> T.setTextColorFromString(colorString: String?) {
    val color = parseColorSafe(colorString)
    if (isHexColor(colorString)) {
        this.setTextColor(color)
    }
}

fun <T : GradientDrawable> T.setDrawableColorFromString(colorString: String?) {
    val color = parseColorSafe(colorString)
    if (isHexColor(colorString)) {
        this.setColor(color)
    }
}

fun <T : GradientDrawable> T.setStrokeColorFromString(
    strokeWidth: Int,
    colorString: String?
) {
    val color = parseColorSafe(colorString)
    if (isHexColor(colorString)) {
        this.setStroke(strokeWidth, color)
    }
}

/**
 * Swallows any Exception from block, so callers never see a parse or setter failure.
 */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        // 忽略异常
    }
}
