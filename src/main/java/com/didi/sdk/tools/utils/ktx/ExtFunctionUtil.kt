/*
 * Extension helpers declared as members of ExtFunctionUtil, so callers need an ExtFunctionUtil
 * receiver in scope, for example inside with(ExtFunctionUtil()). The resource helpers read from
 * the AppEnvironment application context. The color and string helpers return 0 or an empty string
 * for ids of zero or below instead of calling Resources. Inflation without a parent falls back to
 * the lazily built app-context inflater in the companion object.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.foundation.tools.AppEnvironment

class ExtFunctionUtil {

    /**
     * The receiver is the layout id; a given parent supplies its own context, otherwise the shared
     * app-context inflater is used.
     */
    fun Int.inflate(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    ) = (parent?.let { LayoutInflater.from(it.context) } ?: layoutInflater).inflate(this, parent, attachToParent)

    /**
     * The cast to T is unchecked, so a wrong T shows up as a ClassCastException where the result
     * is used.
     */
    fun <T : View> ViewGroup.inflate(
        @LayoutRes layout: Int,
        attachToParent: Boolean = false
    ): T = LayoutInflater.from(context).inflate(layout, this, attachToParent) as T

    /**
     * Uses system display metrics, and toInt truncates: at density 1.5, 3 dp gives 4.5, which
     * becomes 4.
     */
    fun Number.dpToPx(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * The config block runs on every call, including when the provider returns an instance the
     * owner already holds.
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        val factory = ViewModelProvider(owner)
        val model = factory.get(T::class.java)
        configLiveData(model)
        return model
    }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        val factory = ViewModelProvider(this)
        val model = factory.get(T::class.java)
        configLiveData(model)
        return model
    }

    fun Int.getDrawable(): Drawable = AppEnvironment.getAppContext().resources.getDrawable(this)

    fun Int.getDimensionPixelSize4() =
        AppEnvironment.getAppContext().resources.getDimensionPixelSize(this)

    @ColorInt
    fun Int.getColor2(): Int = if (this <= 0) {
        0
    } else {
        AppEnvironment.getAppContext().resources.getColor(this)
    }

    /** Parses this string as a color, falling back to [default] when it is null or invalid. */
    @ColorInt
    fun String?.parseColorOrDefault(@ColorInt default: Int = 0): Int {
        if (this != null) {
            // A string in an unrecognised format, such as "abc", makes parseColor throw, and that
            // exception yields default.
            return runCatching { Color.parseColor(this) }.getOrDefault(default)
        } else {
            return default
        }
    }

    /**
     * Params fill the format placeholders of the resource string.
     */
    fun Int.getString(vararg params: Any?): String = if (this <= 0) {
        ""
    } else {
        AppEnvironment.getAppContext().resources.getString(this, *params)
    }

    fun Int.getString2(): String = if (this <= 0) {
        ""
    } else {
        AppEnvironment.getAppContext().getString(this)
    }

    companion object {
        /**
         * Created on first use from the application context, so the app context must be ready before
         * any inflate call without a parent.
         */
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(AppEnvironment.getAppContext()) }
    }
}
