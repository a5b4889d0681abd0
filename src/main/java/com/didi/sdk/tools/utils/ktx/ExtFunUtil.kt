/*
 * Extension helpers for Android UI code: view-model lookup, layout inflation, dp conversion, color
 * parsing, drawable tinting, GradientDrawable shaping, TextView filling and guarded Navigation
 * calls. Resource lookups go through the application context from AppEnvironment, so they need no
 * Activity but use the app-level theme and configuration. Most resource helpers treat an id of
 * zero or below as absent and return 0 or an empty string. Parsing helpers return a fallback
 * instead of throwing, and the Fragment navigation helpers return null instead of throwing.
 */
package com.didi.sdk.tools.utils.ktx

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
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.foundation.tools.AppEnvironment

/**
 * ViewModelProvider hands back the owner's existing instance for the same class, so configLiveData
 * runs again on every call, including when the instance is reused.
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
    return ViewModelProvider(this)[T::class.java].apply(configLiveData)
}

inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
    return ViewModelProvider(owner)[T::class.java].apply(configLiveData)
}


fun <T: View> View.inflateFromView(
    @LayoutRes
    layout: Int,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): T {
    // The cast is unchecked. When attachToParent is true and parent is non-null, LayoutInflater
    // returns the parent rather than the inflated root, so T must match the parent's type.
    return LayoutInflater.from(context).inflate(layout, parent, attachToParent) as T
}

fun <T: View> ViewGroup.inflateFromGroup(
    @LayoutRes
    layout: Int,
    attachToParent: Boolean = false
): T {
    // This group is always passed as the parent, so the root's layout params are generated from it
    // even when attachToParent is false.
    return LayoutInflater.from(context).inflate(layout, this, attachToParent) as T
}


/**
 * 以当前 Int 作为布局 ID，使用应用 Context 加载布局
 */
fun <T: View> Int.inflateFromAppContext(
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): T {
    // Inflating with the application context styles views with the app theme rather than any
    // Activity theme.
    val inflater = LayoutInflater.from(AppEnvironment.getAppContext())
    return inflater.inflate(this, parent, attachToParent) as T
}

/**
 * This uses the system display metrics, not a context's. Truncation rounds down, so 3 dp at
 * density 1.5 gives 4.5 and returns 4.
 */
fun Number.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

fun Number.dpToPxFloat(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    Resources.getSystem().displayMetrics
)


/**
 * Any exception, such as an unrecognised format, yields the default. Transparent is used when none
 * is given.
 */
fun String?.parseColorOrDefault(@ColorInt default: Int = Color.TRANSPARENT): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Throwable) {
        default
    }
}


fun String?.parseColorOrResource(
    @ColorRes
    default: Int = android.R.color.transparent
): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Throwable) {
        // The fallback is a color resource id resolved through getColorSafe, so a non-positive id
        // gives 0.
        default.getColorSafe()
    }
}


/**
 * 对 drawable 进行 tint（如果传了 color），如果没传就直接返回原图。
 */
@JvmOverloads
fun Int.getTintedDrawable(@ColorInt colorInt: Int? = null): Drawable? {
    val context = AppEnvironment.getAppContext()
    val drawable = ContextCompat.getDrawable(context, this) ?: return null
    return colorInt?.let {
        // Mutating before tinting keeps the tint from reaching other drawables loaded from the
        // same resource. When no color is given, the shared, unmutated drawable is returned.
        val wrapped = drawable.mutate()
        DrawableCompat.setTint(wrapped, colorInt)
        wrapped
    }?: drawable
}

/**
 * 使用颜色资源 ID 对 drawable 进行 tint，没传就直接返回原图。
 */
@JvmOverloads
fun Int.getTintedDrawableRes(@ColorRes colorResId: Int? = null): Drawable? {
    val context = AppEnvironment.getAppContext()
    val drawable = ContextCompat.getDrawable(context, this) ?: return null
    return colorResId?.let {
        val wrapped = drawable.mutate()
        DrawableCompat.setTint(wrapped, it.getColorSafe())
        wrapped
    }?: drawable
}


@JvmOverloads
fun Int.getDrawableWithAlpha(alpha: Float): Drawable? {
    val context = AppEnvironment.getAppContext()
    val drawable = ContextCompat.getDrawable(context, this)?.mutate()
    // alpha 限制在 0~1 之间
    val safeAlpha = alpha.coerceIn(0f, 1f)
    // The alpha is clamped first, then scaled to 0..255 and truncated, so 0.5 becomes 127.
    return drawable?.apply { setAlpha((safeAlpha * 255).toInt()) }
}

fun Int.getColorSafe(): Int {
    // Ids of zero or below skip the lookup and return 0, which is fully transparent black.
    return if (this > 0) {
        ContextCompat.getColor(AppEnvironment.getAppContext(), this)
    } else 0
}

/**
 * 根据传入 GradientDrawable 实例，统一设置多重圆角和渐变颜色。
 *
 * @param startColor   渐变起始色，单色时给相同值
 * @param endColor     渐变终止色，默认与 startColor 相同
 * @param gradientOrientation  渐变方向，默认 LEFT → RIGHT
 * @param topLeftRadius      左上角圆角，默认 0
 * @param topRightRadius     右上角，默认 0
 * @param bottomRightRadius  右下角，默认 0
 * @param bottomLeftRadius   左下角，默认 0
 * @return the same GradientDrawable，便于链式调用
 */
@JvmOverloads
fun GradientDrawable.setGradientWithCorners(
    @ColorInt startColor: Int,
    @ColorInt endColor: Int = startColor,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f
): GradientDrawable {
    // 设置渐变或单色
    if (startColor == endColor) {
        // Equal colors take the solid-fill path instead of a two-stop gradient.
        setColor(startColor)
    } else {
        colors = intArrayOf(startColor, endColor)
    }
    // 设置方向
    this.orientation = gradientOrientation

    // 设置四角圆角
    cornerRadii = floatArrayOf(
        topLeftRadius, topLeftRadius,
        topRightRadius, topRightRadius,
        bottomRightRadius, bottomRightRadius,
        bottomLeftRadius, bottomLeftRadius
    )

    // cornerRadii holds an x and a y radius per corner, in the order top-left, top-right,
    // bottom-right, bottom-left. Each corner is drawn as a circular arc.
    return this
}

/**
 * 根据颜色字符串列表设置渐变或纯色，并设置圆角。
 *
 * @param colorStrList 颜色字符串列表（如 #FF0000），自动转为 Int，解析失败为 0。长度 >= 2 时渐变，长度为 1 时纯色填充，为空时不改颜色。
 * @param gradientOrientation 渐变方向，默认左到右。
 * @param topLeftRadius  左上圆角
 * @param topRightRadius 右上圆角
 * @param bottomRightRadius 右下圆角
 * @param bottomLeftRadius 左下圆角
 * @return 同一个 GradientDrawable 实例，便于链式调用。
 */
@JvmOverloads
fun GradientDrawable.setGradientFromListWithRadii(
    colorStrList: List<String?>?,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f
): GradientDrawable {
    // 多色渐变
    colorStrList?.takeIf { it.size >= 2 }
        ?.map { it.parseColorOrDefault(0) }
        ?.toIntArray()
        ?.let {
            // With two or more entries, each unparseable or null string becomes 0, so it appears
            // as a transparent stop in the gradient.
            colors = it
            this.orientation = gradientOrientation
            this.cornerRadii = floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            )
            // This returns early so the single-color branch below cannot override the gradient.
            return this
        }
    // 取第一个颜色作为纯色
    colorStrList?.getOrNull(0)?.let { setColor(it.parseColorOrDefault(0)) }
    this.orientation = gradientOrientation
    this.cornerRadii = floatArrayOf(
        topLeftRadius, topLeftRadius,
        topRightRadius, topRightRadius,
        bottomRightRadius, bottomRightRadius,
        bottomLeftRadius, bottomLeftRadius
    )
    return this
}


@JvmOverloads
fun GradientDrawable.setStrokeWithCorners(
    strokeWidth: Int,
    strokeColor: Int,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f
): GradientDrawable {
    // 设置描边
    setStroke(strokeWidth, strokeColor)
    // 圆角
    this.cornerRadii = floatArrayOf(
        topLeftRadius, topLeftRadius,   // 左上
        topRightRadius, topRightRadius,  // 右上
        bottomRightRadius, bottomRightRadius, // 右下
        bottomLeftRadius, bottomLeftRadius   // 左下
    )
    // The stroke and radii are set on this same instance, so it can be chained after the gradient
    // setters.
    return this
}


/**
 * 文本非空时设置文本并执行 styleSetter，返回该文本；
 * 文本为空时清空文本并执行 emptyStyleSetter，返回其结果。
 */
@JvmOverloads
fun TextView.setTextWithStyles(
    str: CharSequence?,
    styleSetter: ((TextView) -> Unit)? = null,
    emptyStyleSetter: ((TextView) -> Unit)? = null,
): Any? {
    // Emptiness is judged by TextUtil.isEmptyText on the string form. The non-empty branch returns
    // the text itself. The empty branch clears the text and returns the setter's result, or null
    // when there is no setter.
    return str?.takeUnless { TextUtil.isEmptyText(it.toString()) }
        ?.also {
            text = it
            styleSetter?.invoke(this)
        } ?: run {
            text = ""
            emptyStyleSetter?.invoke(this)
        }
}


/**
 * 文本非空时设置文本、执行 styleSetter 并显示，返回该文本；
 * 文本为空时隐藏控件并返回 Unit。
 */
@JvmOverloads
fun TextView.setTextAndVisibility(
    str: CharSequence?,
    styleSetter: ((TextView) -> Unit)? = null
): Any {
    return str?.takeUnless { TextUtil.isEmptyText(it.toString()) }
        ?.also {
            text = it
            styleSetter?.invoke(this)
            // The view is made visible only after the style has run, so styling happens before it
            // is shown.
            visibility = View.VISIBLE
        } ?: run {
            // The empty branch returns Unit, so callers cannot tell the outcomes apart by null.
            visibility = View.GONE
        }
}



fun Int.getFormattedString(vararg params: Any?): String {
    return if (this > 0) {
        // Params fill the format specifiers of the string resource. An id of zero or below returns
        // an empty string without a lookup.
        return AppEnvironment.getAppContext().resources.getString(this, *params)
    } else ""
}

fun Int.getStringSafe(): String {
    return if (this > 0) {
        AppEnvironment.getAppContext().getString(this)
    } else ""
}

fun Int.getDimensionPixelSize(): Int {
  // Unlike the string helpers, this has no id guard, so an invalid id goes straight to Resources.
  return AppEnvironment.getAppContext().resources.getDimensionPixelSize(this)
}

fun View?.findActivity(): Activity? {
    // Activity is itself a ContextWrapper, so the Activity branch must be checked first. The
    // sequence walks baseContext links until one is not a ContextWrapper, and gives null if no
    // Activity is found.
    return when (val ctx = this?.context) {
        is Activity -> ctx
        is ContextWrapper -> generateSequence(ctx.baseContext) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as? Activity
        else -> null
    }
}

fun String?.getHighlightedHtml(color: String): Spanned {
    val result = TextUtil.highlightHtml(this, color)
    return if (result != null) {
        // Legacy mode adds block-level spacing between paragraphs. A null highlight result becomes
        // an empty span.
        Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY)
    } else {
        SpannableString("")
    }
}


fun String?.getHighlightedSpannable(
    targetSymbol: String,
    @ColorInt
    color: Int
): Spannable {
    return if (this != null) {
        TextUtil.highlightSpannable(this, targetSymbol, color) ?: SpannableString("")
    } else {
        SpannableString("")
    }
}

/**
 * A fragment that is being removed or no longer attached counts as unavailable, because
 * findNavController could fail on it.
 */
fun Fragment?.isFragmentUnavailable(): Boolean =
    this == null || isRemoving || !isAdded

/**
 * 安全的导航方法，避免重复导航和访问已销毁的Fragment
 * @param resId 导航目标ID
 * @param args 导航参数
 */
fun Fragment?.navigateSafely(@IdRes resId: Int, @Nullable args: Bundle? = null): Unit? {
    return runCatching {
        // The call is skipped when the current destination already has this id, which blocks a
        // double tap from pushing the same screen twice. It returns Unit on success, and null when
        // skipped or when navigation throws.
        this?.takeUnless { it.isFragmentUnavailable() }
            ?.findNavController()
            ?.takeUnless { it.currentDestination?.id == resId }
            ?.navigate(resId, args)
    }.getOrNull()
}

fun Fragment?.navigateWithDirections(navDirections: NavDirections): Unit? {
    // There is no same-destination check here, so repeated calls can push duplicates. Failures are
    // swallowed to null.
    return runCatching {
        this?.takeUnless { it.isFragmentUnavailable() }
            ?.findNavController()
            ?.navigate(navDirections)
    }.getOrNull()
}

/**
 * 安全的返回到指定destination
 * @param destinationId 目标destination的ID
 * @param inclusive 是否包含目标destination
 */
fun Fragment?.popBackStackTo(
    @IdRes destinationId: Int,
    inclusive: Boolean = false,
): Boolean? {
    // The result is the NavController result, true if anything was popped. It is null when the
    // fragment is unavailable or the call throws.
    return runCatching {
        this?.takeUnless { it.isFragmentUnavailable() }
            ?.findNavController()
            ?.popBackStack(destinationId, inclusive)
    }.getOrNull()
}


/**
 * 安全的返回上一页
 */
fun Fragment?.popBackStack(): Boolean? {
    // It pops one entry. Null means the fragment was unavailable or an exception was caught, which
    // differs from false meaning nothing was left to pop.
    return runCatching {
        this?.takeUnless { it.isFragmentUnavailable() }
            ?.findNavController()
            ?.popBackStack()
    }.getOrNull()
}
