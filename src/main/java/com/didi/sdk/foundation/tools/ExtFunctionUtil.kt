/*
 * Wraps common Android lookups (dp-to-pixel conversion, string, dimension, color and drawable
 * resources, layout inflation and ViewModel retrieval) as Kotlin extension functions against the
 * application context from AppEnvironment. Because the extensions are declared as members of
 * ExtFunctionUtil, callers need an instance in scope, for example through with(ExtFunctionUtil()).
 * Resource ids at or below zero return an empty or transparent value in the string and color
 * helpers.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {
    companion object {
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(AppEnvironment.getAppContext()) }
    }

    /**
     * Converts a dp value to pixels
     */
    fun Number.dpToPx(): Int {
        // Scales by screen density: 10 dp at density 2.0 gives 20.0; toInt then truncates, so 20.6
        // becomes 20.
        val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
                Resources.getSystem().displayMetrics
                         )
        return px.toInt()
    }

    fun Int.getStringById(): String {
        return if (this <= 0)
            ""
        else
            AppEnvironment.getAppContext().getString(this)
    }

    /**
     * Returns a string resource formatted with the given arguments, or an empty string for a non-positive id
     */
    fun Int.getStringFormatted(vararg params: Any?): String {
        return if (this <= 0)
            ""
        else
            AppEnvironment.getAppContext().resources.getString(this, *params)
    }

    fun Int.resolveDimensionPixelSize(): Int {
        return AppEnvironment.getAppContext().resources.getDimensionPixelSize(this)
    }

    @ColorInt
    fun String?.parseColorOrDefault(@ColorInt default: Int = 0): Int {
        return this?.let {
            // A null or unparseable string returns default instead of throwing.
            runCatching { Color.parseColor(it) }.getOrElse { default }
        } ?: default
    }

    @ColorInt
    fun Int.getColorById(): Int {
        return if (this <= 0) {
            Color.TRANSPARENT
        } else {
            AppEnvironment.getAppContext().resources.getColor(this)
        }
    }

    fun Int.getDrawableById(): Drawable {
        return AppEnvironment.getAppContext().resources.getDrawable(this)
    }

    /**
     * Inflating through the parent's context keeps that parent's theme; with attachToParent false
     * the new root view is returned unattached.
     */
    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) =
            (parent?.let { LayoutInflater.from(it.context) } ?: layoutInflater).inflate(this,parent,attachToParent)

    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        // The provider returns an existing instance for this owner, so configLiveData also runs
        // again on a reused ViewModel.
        return ViewModelProvider(owner).get(T::class.java).apply(configLiveData)
    }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}):T{
        return ViewModelProvider(this).get(T::class.java).apply(configLiveData)
    }

    fun<T:View> ViewGroup.inflateView(@LayoutRes layout: Int, attachToParent: Boolean = false):T{
        // The cast to T is unchecked, so a mismatched type fails only where the result is used.
        return LayoutInflater.from(context).inflate(layout,this,attachToParent) as T
    }
}
