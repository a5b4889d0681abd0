/*
 * Top-level Android UI helpers with no shared state. Resource lookups catch exceptions and fall
 * back to an empty string, 0 or null. View extensions edit the current layout params and assign
 * them back. Glide wrappers do nothing when the context is null and swallow any exception. Text
 * helpers apply a gradient shader or pass highlight work to HighlightUtil.
 */
package com.kf.universal.pay.onecar.util

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

fun getStringSafely(context: Context?, @StringRes strId: Int): String {
    return try {
        // A null context returns "" without a lookup, and an unknown id throws but is caught, so
        // the caller also gets "".
        context?.getString(strId) ?: ""
    } catch (e: Throwable) {
        ""
    }
}

@ColorInt
fun getColor(context: Context?, @ColorRes colorId: Int): Int {
    return try {
        // This return leaves the whole function, so a null context gives 0, which as a color int
        // is fully transparent black, the same value a failed lookup gives.
        if (context == null) {
            return 0
        }
        ContextCompat.getColor(context, colorId)
    } catch (e: Throwable) {
        0
    }
}

fun getDrawable(context: Context?, @DrawableRes drawableId: Int): Drawable? {
    return try {
        if (context == null) {
            return null
        }
        ContextCompat.getDrawable(context, drawableId)
    } catch (e: Throwable) { null }
}

fun View.setWidth(px: Int) {
    // The view must already have layout params, or setting width fails. Assigning them back makes
    // the view request a new layout, which changing the fields in place would not.
    val layoutParams = layoutParams
    layoutParams.width = px
    this.layoutParams = layoutParams
}

fun View.setHeight(height: Int) {
    val layoutParams = layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
}

fun View.setSize(width: Int, height: Int) {
    val layoutParams = layoutParams
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams
}

fun View.setMarginStart(px: Int) {
    // Params that are not MarginLayoutParams make this do nothing.
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.marginStart = px
    layoutParams?.let { this.layoutParams = it }
}

fun View.setMargin(
    startPx: Int = Int.MIN_VALUE,
    topPx: Int = Int.MIN_VALUE,
    endPx: Int = Int.MIN_VALUE,
    bottomPx: Int = Int.MIN_VALUE,
) {
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
    // Int.MIN_VALUE means leave this side alone, so setMargin(topPx = 8) changes only the top
    // margin. Any larger value, negatives included, is applied.
    if (startPx > Int.MIN_VALUE) {
        layoutParams?.marginStart = startPx
    }
    if (topPx > Int.MIN_VALUE) {
        layoutParams?.topMargin = topPx
    }
    if (endPx > Int.MIN_VALUE) {
        layoutParams?.marginEnd = endPx
    }
    if (bottomPx > Int.MIN_VALUE) {
        layoutParams?.bottomMargin = bottomPx
    }

    layoutParams?.let { this.layoutParams = it }
}

/**
 * @param imageView 图片控件
 * @param placeholder 图片资源id
 */
fun loadImageWithPlaceholder(
    context: Context?,
    url: String?,
    @DrawableRes placeholder: Int = 0,
    imageView: ImageView) {
    // The placeholder is also the error image, so a failed load shows the same drawable. Any
    // exception thrown by Glide is swallowed and nothing loads.
    try {
        context?.let {
            Glide.with(it)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView)
        }
    } catch (e: Exception) { }
}

fun loadImageIntoTarget(
    context: Context?,
    url: String?,
    @DrawableRes placeholder: Int = 0,
    target: Target<Drawable>) {
    // This works like loadImageWithPlaceholder but hands the result to a caller-supplied Target
    // instead of an ImageView.
    try {
        context?.let {
            Glide.with(it)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(target)
        }
    } catch (e: Exception) { }
}

fun loadImage(
    context: Context?,
    url: String?,
    imageView: ImageView) {
    try {
        context?.let { Glide.with(it).load(url).into(imageView) }
    } catch (e: Exception) { }
}


fun loadImageResource(
    context: Context?,
    @DrawableRes drawable: Int = 0,
    imageView: ImageView) {
    try {
        context?.let { Glide.with(it).load(drawable).into(imageView) }
    } catch (e: Exception) { }
}

fun isUrl(text: String?): Boolean {return text?.lowercase()?.startsWith("http") ?: false}

fun TextView.setGradientColor(
    @ColorInt startColor: Int,
    @ColorInt endColor: Int,
) {
    // The gradient width is estimated as textSize times the character count, so 10 characters at
    // 40px give 400px. CLAMP keeps the end colors beyond that range.
    val textShader =
        LinearGradient(
            0f,
            0f,
            paint.textSize * text.length,
            paint.textSize,
            startColor,
            endColor,
            Shader.TileMode.CLAMP,
        )
    paint?.shader = textShader
}

/**
 * 部分高亮显示文字
 * @receiver 控件
 * @param input 内容
 * @param color 高亮颜色
 * @param dp 高亮字体大小(单位dp)
 * @param font 字体
 * @param isBold 是否加粗
 * @param secondPart 第二段高亮区间
 */
fun TextView.highLight(
    input: CharSequence?,
    @ColorInt color: Int = Color.parseColor("#FE01A2"),
    dp: Int = 0,
    font: Typeface? = null,
    isBold: Boolean = false,
    secondPart: HighlightUtil.HighlightRange? = null,
    emptyAction: ((TextView) -> Unit)? = null,
): Boolean {
    // Blank input runs emptyAction if one is given and otherwise hides the view. Returning false
    // tells the caller nothing was shown.
    if (input.isNullOrBlank()) {
        if (emptyAction != null) {
            emptyAction.invoke(this@highLight)
        } else {
            visibility = View.GONE
        }
        return false
    }
    // toString() drops any spans already in input, so only the spans HighlightUtil builds are
    // kept.
    val spannable = HighlightUtil.highlightWithTextSize(input.toString(), dp, color, font, isBold, secondPart)
    text = spannable
    visibility = View.VISIBLE
    return true
}

fun String?.highlight(
    @ColorInt color: Int = 0,
    dp: Int = 0,
    font: Typeface? = null,
    isBold: Boolean = false,
): CharSequence? {
    // A null receiver gives null, and this variant never passes a second range.
    return this?.let {
        HighlightUtil.highlightWithTextSize(it, dp, color, font, isBold, null)
    }
}
