/*
 * Top-level extension functions wrap Navigation, drawable, resource, view, ViewModel and text
 * calls so that callers get null, empty or default values back instead of exceptions. The four
 * navigation helpers first check isFragmentUnavailable and catch any exception, so null means
 * either an unusable fragment or a failed call. Resource lookups go through
 * AppEnvironment.getAppContext(). getColorRes, getStringRes and getFormattedString treat a
 * non-positive id as no resource. Color strings are parsed by parseColorOrDefault, which the
 * gradient-list helper applies to every entry. The TextView helpers test emptiness with
 * TextUtil.isEmpty, then either set the text and run a style callback, or clear or hide the view.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.tools.utils.PromotingLineHelper
import com.didi.sdk.tools.utils.TextUtil

/**
 * 扩展函数工具类
 */

/**
 * 从回退栈安全返回
 *
 * @return popBackStack 的结果，Fragment 不可用时或出现异常时为 null
 */
fun Fragment?.popBackStackSafely(): Boolean? {
    // runCatching turns an exception from findNavController, such as a fragment with no
    // NavController, into null. A false result therefore means only that there was nothing to pop.
    return runCatching {
        this?.takeIf { !it.isFragmentUnavailable() }?.findNavController()?.popBackStack()
    }.getOrNull()
}

/**
 * 从回退栈安全返回到特定目标
 *
 * @param destinationId 目标 destination ID
 * @param inclusive 是否包含目标（true: 返回到并包括目标，false: 返回到目标但不包括）
 * @return popBackStack 的结果，Fragment 不可用时或出现异常时为 null
 */
fun Fragment?.popBackStackSafely(@IdRes destinationId: Int, inclusive: Boolean = false): Boolean? {
    // Same guard as above. With inclusive true, destinationId itself is popped as well.
    // popBackStack returns false when destinationId is not on the back stack.
    return runCatching {
        this?.takeIf { !it.isFragmentUnavailable() }
            ?.findNavController()
            ?.popBackStack(destinationId, inclusive)
    }.getOrNull()
}

/**
 * Navigation 跳转（带自动防护）
 * 内置了 Fragment 状态检查，避免重复跳转和崩溃
 *
 * @param resId 目标 destination ID
 * @param args 传递参数
 */
fun Fragment?.navigateSafely(@IdRes resId: Int, args: Bundle? = null): Unit? {
    return runCatching {
        // The current-destination check skips navigation when the controller is already at resId,
        // so a double tap does not push the same screen twice. That case also yields null, like
        // the unavailable case.
        this?.takeIf { !it.isFragmentUnavailable() }
            ?.findNavController()
            ?.takeIf { it.currentDestination?.id != resId }
            ?.navigate(resId, args)
    }.getOrNull()
}

/**
 * Navigation 跳转 - 通过NavDirections
 *
 * @param navDirections 导航方向
 */
fun Fragment?.navigateSafely(navDirections: NavDirections): Unit? {
    return runCatching {
        // This overload has no current-destination check. An exception thrown by a repeated
        // navigate call is swallowed into null.
        this?.takeIf { !it.isFragmentUnavailable() }
            ?.findNavController()
            ?.navigate(navDirections)
    }.getOrNull()
}

/**
 * 检查Fragment是否不可用
 */
fun Fragment?.isFragmentUnavailable(): Boolean {
    // isRemoving and isAdded are read only after the null check short-circuits, so a null receiver
    // returns true without touching any fragment.
    return this == null || isRemoving || !isAdded
}

/**
 * GradientDrawable 相关扩展函数
 */

/**
 * 设置渐变样式
 */
@JvmOverloads
fun GradientDrawable.setGradientStyle(
    @ColorInt startColor: Int,
    @ColorInt endColor: Int = startColor,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f
) = apply {
    // Equal colors give a solid fill through setColor, otherwise a two-stop gradient. Because
    // endColor defaults to startColor, passing one color yields a solid drawable.
    if (startColor == endColor) {
        setColor(startColor)
    } else {
        colors = intArrayOf(startColor, endColor)
    }

    orientation = gradientOrientation
    // cornerRadii takes eight values, an x and y radius per corner in the order top-left,
    // top-right, bottom-right, bottom-left. Each corner gets equal x and y, so every corner is a
    // circular arc.
    cornerRadii = floatArrayOf(
        topLeftRadius, topLeftRadius,
        topRightRadius, topRightRadius,
        bottomRightRadius, bottomRightRadius,
        bottomLeftRadius, bottomLeftRadius
    )
}

/**
 * 设置渐变颜色 - 使用十六进制字符串列表
 * 少于两个颜色时只取第一个作为纯色
 */
@JvmOverloads
fun GradientDrawable.applyGradientColorListWithAllRadii(
    colorStrList: List<String?>?,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f
): GradientDrawable {
    if (colorStrList != null && colorStrList.size >= 2) {
        // Each entry is parsed on its own, and a null or malformed string becomes transparent
        // instead of failing. For example, ["#FF0000", "bad"] gives a red-to-transparent gradient.
        colors = colorStrList.map { it.parseColorOrDefault(Color.TRANSPARENT) }.toIntArray()
        orientation = gradientOrientation
        cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        return this
    }
    // With fewer than two entries only index 0 is used. A null list, an empty list or a null first
    // entry leaves the current fill untouched.
    colorStrList?.getOrNull(0)?.let { setColor(it.parseColorOrDefault(Color.TRANSPARENT)) }
    // Orientation and radii are applied in this branch too, so the corner shape does not depend on
    // how many colors arrived.
    orientation = gradientOrientation
    cornerRadii = floatArrayOf(
        topLeftRadius, topLeftRadius,
        topRightRadius, topRightRadius,
        bottomRightRadius, bottomRightRadius,
        bottomLeftRadius, bottomLeftRadius
    )
    return this
}

/**
 * Resources 相关扩展函数
 */

/**
 * 获取带透明度的Drawable
 */
@JvmOverloads
fun Int.getDrawableWithAlpha(alpha: Float): Drawable? {
    val drawable = ContextCompat.getDrawable(AppEnvironment.getAppContext(), this) ?: return null
    // mutate() gives this drawable its own state, so changing alpha does not alter other drawables
    // loaded from the same resource.
    return drawable.mutate().also {
        // alpha is clamped to 0..1, scaled to 0..255 and truncated: 0.5 gives 127, 1.5 gives 255,
        // -1 gives 0.
        it.alpha = (maxOf(minOf(alpha, 1f), 0f) * 255).toInt()
    }
}

/**
 * 获取着色的Drawable
 */
@JvmOverloads
fun Int.getTintedDrawable(@ColorInt colorInt: Int? = null): Drawable? {
    val drawable = ContextCompat.getDrawable(AppEnvironment.getAppContext(), this) ?: return null
    // Without a tint the drawable is returned as ContextCompat gave it, unmutated.
    if (colorInt == null) return drawable
    return drawable.mutate().also {
        DrawableCompat.setTint(it, colorInt)
    }
}

/**
 * 获取着色的Drawable资源
 */
@JvmOverloads
fun Int.getTintedDrawableRes(@ColorRes colorResId: Int? = null): Drawable? {
    val drawable = ContextCompat.getDrawable(AppEnvironment.getAppContext(), this) ?: return null
    if (colorResId == null) return drawable
    return drawable.mutate().also {
        // The resource id is resolved through getColorRes, so a non-positive id tints with color
        // 0.
        DrawableCompat.setTint(it, colorResId.getColorRes())
    }
}

/**
 * 视图扩展
 */

/**
 * 获取Activity（如果存在）
 */
fun View?.getActivity(): Activity? {
    // For a wrapper that is not an Activity, the code walks the baseContext chain until it finds
    // an Activity. The walk stops at the first context that is not a ContextWrapper and then
    // returns null.
    return when(val context = this?.context) {
        is Activity -> context
        is ContextWrapper -> generateSequence(context.baseContext) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as? Activity
        else -> null
    }
}

/**
 * 使用View的Context加载布局
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.inflate(
    @LayoutRes layout: Int,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): T = LayoutInflater.from(context).inflate(layout, parent, attachToParent) as T

/**
 * 以当前ViewGroup为父布局加载布局
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.inflate(
    @LayoutRes layout: Int,
    attachToParent: Boolean = false
): T = LayoutInflater.from(context).inflate(layout, this, attachToParent) as T

/**
 * 使用应用Context加载布局
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> Int.inflate(
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): T = LayoutInflater.from(AppEnvironment.getAppContext()).inflate(this, parent, attachToParent) as T

/**
 * 将数字值从DP转换为PX
 */
fun Number.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

/**
 * 将数字值从DP转换为PX (Float)
 */
fun Number.dpToPxFloat(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    Resources.getSystem().displayMetrics
)

/**
 * 获取尺寸像素值
 */
fun Int.getDimensionPixelSize(): Int = AppEnvironment.getAppContext().resources.getDimensionPixelSize(this)

/**
 * 获取尺寸像素值（调用方的另两种写法：R.dimen.x.getDimensionPixelSize2() 与 getDimensionPixelSize2(R.dimen.x)）
 */
@JvmName("getDimensionPixelSize2Of")
fun Int.getDimensionPixelSize2(): Int = getDimensionPixelSize()

fun getDimensionPixelSize2(id: Int): Int = id.getDimensionPixelSize()

/**
 * 辅助方法
 */

/**
 * 格式化字符串
 */
fun Int.getFormattedString(vararg params: Any?): String =
    if (this > 0) AppEnvironment.getAppContext().resources.getString(this, *params) else ""

/**
 * 获取颜色资源
 */
fun Int.getColorRes(): Int =
    if (this > 0) ContextCompat.getColor(AppEnvironment.getAppContext(), this) else 0

/**
 * 获取字符串资源
 */
fun Int.getStringRes(): String =
    if (this > 0) AppEnvironment.getAppContext().getString(this) else ""

/**
 * 获取字符串资源（调用方的另一写法：getStringRes(R.string.x)）
 */
@JvmName("getStringResOf")
fun getStringRes(id: Int): String = id.getStringRes()

/**
 * 获取ViewModel
 */
inline fun <reified T : ViewModel> getViewModel(
    owner: ViewModelStoreOwner,
    configLiveData: T.() -> Unit = {}
): T = ViewModelProvider(owner).get(T::class.java).apply(configLiveData)

/**
 * 获取自身ViewModel
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
    configLiveData: T.() -> Unit = {}
): T = getViewModel(this, configLiveData)

/**
 * 判断位置是否无效
 */
fun MapServiceProvider.Poi?.isInvalidLocation() = this == null ||
    !PromotingLineHelper.isValidLatLng(latitude, longitude)

/**
 * 扩展方法：将颜色字符串解析为int color，失败时返回默认值
 */
fun String?.parseColorOrDefault(@ColorInt default: Int = Color.TRANSPARENT): Int {
    return this?.let {
        // A null receiver and a string that Color.parseColor rejects both yield default. For
        // example, "#80FF0000" parses to 0x80FF0000.
        runCatching { Color.parseColor(it) }.getOrDefault(default)
    } ?: default
}

/**
 * 扩展方法：将颜色字符串解析为int color，失败时返回颜色资源对应的颜色（默认透明）
 */
fun String?.parseColorResOrDefault(@ColorRes default: Int = android.R.color.transparent): Int {
    return this?.let {
        // Here default is a color resource id, resolved through getColorRes. A non-positive id
        // therefore falls back to 0.
        runCatching { Color.parseColor(it) }.getOrDefault(default.getColorRes())
    } ?: default.getColorRes()
}

/**
 * 将文本按指定颜色转换为 Html 富文本，失败时返回空文本
 */
fun String?.toHtmlColorSpanned(color: String): Spanned {
    // An empty SpannableString is returned when TextUtil.wrapHtmlColor gives null.
    return TextUtil.wrapHtmlColor(this, color)?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
        ?: SpannableString("")
}

/**
 * 将文本中的目标符号着色，失败时返回空文本
 */
fun String?.toSymbolColoredSpannable(targetSymbol: String, @ColorInt color: Int): Spannable {
    // A null receiver returns an empty SpannableString without calling TextUtil.
    return this?.let { TextUtil.colorTargetSymbol(it, targetSymbol, color) } ?: SpannableString("")
}

/**
 * 设置TextView文本或清空
 *
 * @param str 要设置的文本
 * @param styleSetter 文本有效时的样式设置回调
 * @param emptyStyleSetter 文本无效时的样式设置回调
 * @return 文本有效时返回该文本，否则返回 emptyStyleSetter 的执行结果
 */
@JvmOverloads
fun TextView.setTextOrClear(
    str: CharSequence?,
    styleSetter: ((TextView) -> Unit)? = null,
    emptyStyleSetter: ((TextView) -> Unit)? = null
): Any? {
    // The emptiness test uses the string form, but the original CharSequence is assigned, so its
    // spans are kept. The valid text itself is returned. Otherwise the result is Unit if
    // emptyStyleSetter ran, or null if there is none.
    return str?.takeIf { !TextUtil.isEmpty(it.toString()) }?.also {
        text = it
        // styleSetter runs after the text is set, so it can read or restyle the new text.
        styleSetter?.invoke(this)
    } ?: run {
        text = ""
        // The text is cleared before emptyStyleSetter runs, so the callback sees an empty view.
        emptyStyleSetter?.invoke(this)
    }
}

/**
 * 设置TextView文本或隐藏
 *
 * @param str 要设置的文本
 * @param styleSetter 文本有效时的样式设置回调
 * @return 文本有效时返回该文本，否则返回 Unit
 */
@JvmOverloads
fun TextView.setTextOrHide(
    str: CharSequence?,
    styleSetter: ((TextView) -> Unit)? = null
): Any {
    return str?.takeIf { !TextUtil.isEmpty(it.toString()) }?.also {
        text = it
        styleSetter?.invoke(this)
        // VISIBLE is set again because an earlier empty call may have left the view GONE.
        visibility = View.VISIBLE
    } ?: run {
        // Empty or null input only hides the view and leaves its old text in place. The function
        // then returns Unit.
        visibility = View.GONE
    }
}
