/*
 * Shows short or long toasts with an info, confirm or error icon or no icon, built from a view
 * that a pluggable factory supplies, plus plain system toasts. install or installWith must run
 * first, because every show method reads the stored application context. Each public show method
 * reduces to performShow with a fixed icon and duration. performShow picks the factory, fills the
 * message and icon views and shows a new CustomToast. The icon set is chosen from ToastHelper2's
 * config at first access and stays fixed after that.
 */
package com.didi.sdk.business.view.toast

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.didi.sdk.business.api.ToastApi
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.view.R
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.TextUtil

/**
 * 顶层 Toast 工具（可注入视图工厂，消息文本 + 可选图标）。
 */
class ToastUtil private constructor() {
    /**
     * All state is static: the context, the injected factory and the lazily resolved icon ids are
     * shared by every caller in the process.
     */
    companion object {
        /**
         * A negative value fails the iconResId > 0 check in performShow, so the icon view is
         * hidden.
         */
        const val ICON_NONE = -1
        /**
         * The lazy delegates call isHhStyle only on first read, so the style is frozen then: if
         * the config type changes to 1 later, icons already read keep their hh resource.
         */
        val ICON_INFO: Int by lazy { if (isHhStyle()) R.drawable.hh_toast_icon_info else R.drawable.kf_toast_icon_info }
        val ICON_CONFIRM: Int by lazy { if (isHhStyle()) R.drawable.hh_toast_icon_confirm else R.drawable.kf_toast_icon_confirm }
        val ICON_ERROR: Int by lazy { if (isHhStyle()) R.drawable.hh_toast_icon_error else R.drawable.kf_toast_icon_error }
        /**
         * lateinit, so reading it before install or installWith throws
         * UninitializedPropertyAccessException; the Res variants hit this at call time.
         */
        private lateinit var sAppContext: Context
        private val DEFAULT_FACTORY = DefaultToastFactory()
        /**
         * Second choice in performShow's factory lookup, after the per-call factory and before
         * DEFAULT_FACTORY.
         */
        private var sInjectedFactory: ToastApi.Factory? = null

        // 配置类型为 1 时使用 kf 风格图标，其余情况（含无配置）使用 hh 风格
        @JvmStatic
        fun isHhStyle(): Boolean {
            val config = ToastHelper2.getInstance().config
            return !(config != null && config.getType() == 1)
        }

        /**
         * Passes no factory, so calling install after installWith(context, f) clears the injected
         * factory back to null.
         */
        @JvmStatic
        @JvmOverloads
        fun install(context: Context) {
            installWith(context)
        }

        @JvmStatic
        @JvmOverloads
        fun installWith(context: Context, factory: ToastApi.Factory? = null) {
            // Keeps only the application context, so the stored reference does not depend on the
            // Activity or Service that was passed in.
            sAppContext = context.applicationContext
            // Overwrites unconditionally, so a null argument removes any earlier injection.
            sInjectedFactory = factory
        }

        @JvmStatic
        @JvmOverloads
        fun showInfo(message: String?) {
            showInfoWith(message)
        }

        /**
         * A factory given here is used for this call only and does not replace the installed one.
         */
        @JvmStatic
        @JvmOverloads
        fun showInfoWith(message: String?, factory: ToastApi.Factory? = null) {
            performShow(message, ICON_INFO, Toast.LENGTH_SHORT, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showInfoRes(@StringRes stringRes: Int) {
            showInfoResWith(stringRes)
        }

        /**
         * The string is resolved right here on the calling thread, before performShow schedules
         * any work, so a bad resource id fails in the caller rather than in the scheduled block.
         */
        @JvmStatic
        @JvmOverloads
        fun showInfoResWith(@StringRes stringRes: Int, factory: ToastApi.Factory? = null) {
            performShow(sAppContext.getString(stringRes), ICON_INFO, Toast.LENGTH_SHORT, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showInfoLong(message: String?) {
            showInfoLongWith(message)
        }

        @JvmStatic
        @JvmOverloads
        fun showInfoLongWith(message: String?, factory: ToastApi.Factory? = null) {
            performShow(message, ICON_INFO, Toast.LENGTH_LONG, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showInfoLongRes(@StringRes stringRes: Int) {
            showInfoLongResWith(stringRes)
        }

        @JvmStatic
        @JvmOverloads
        fun showInfoLongResWith(@StringRes stringRes: Int, factory: ToastApi.Factory? = null) {
            performShow(sAppContext.getString(stringRes), ICON_INFO, Toast.LENGTH_LONG, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showConfirmShort(message: String?) {
            showConfirmShortWith(message)
        }

        @JvmStatic
        @JvmOverloads
        fun showConfirmShortWith(message: String?, factory: ToastApi.Factory? = null) {
            performShow(message, ICON_CONFIRM, Toast.LENGTH_SHORT, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showConfirmShortRes(@StringRes stringRes: Int) {
            showConfirmShortResWith(stringRes)
        }

        @JvmStatic
        @JvmOverloads
        fun showConfirmShortResWith(@StringRes stringRes: Int, factory: ToastApi.Factory? = null) {
            performShow(sAppContext.getString(stringRes), ICON_CONFIRM, Toast.LENGTH_SHORT, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showConfirmLong(message: String?) {
            showConfirmLongWith(message)
        }

        @JvmStatic
        @JvmOverloads
        fun showConfirmLongWith(message: String?, factory: ToastApi.Factory? = null) {
            performShow(message, ICON_CONFIRM, Toast.LENGTH_LONG, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showConfirmLongRes(@StringRes stringRes: Int) {
            showConfirmLongResWith(stringRes)
        }

        @JvmStatic
        @JvmOverloads
        fun showConfirmLongResWith(@StringRes stringRes: Int, factory: ToastApi.Factory? = null) {
            performShow(sAppContext.getString(stringRes), ICON_CONFIRM, Toast.LENGTH_LONG, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showErrorShort(message: String?) {
            showErrorShortWith(message)
        }

        @JvmStatic
        @JvmOverloads
        fun showErrorShortWith(message: String?, factory: ToastApi.Factory? = null) {
            performShow(message, ICON_ERROR, Toast.LENGTH_SHORT, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showErrorShortRes(@StringRes stringRes: Int) {
            showErrorShortResWith(stringRes)
        }

        @JvmStatic
        @JvmOverloads
        fun showErrorShortResWith(@StringRes stringRes: Int, factory: ToastApi.Factory? = null) {
            performShow(sAppContext.getString(stringRes), ICON_ERROR, Toast.LENGTH_SHORT, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showErrorLong(message: String?) {
            showErrorLongWith(message)
        }

        @JvmStatic
        @JvmOverloads
        fun showErrorLongWith(message: String?, factory: ToastApi.Factory? = null) {
            performShow(message, ICON_ERROR, Toast.LENGTH_LONG, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showErrorLongRes(@StringRes stringRes: Int) {
            showErrorLongResWith(stringRes)
        }

        @JvmStatic
        @JvmOverloads
        fun showErrorLongResWith(@StringRes stringRes: Int, factory: ToastApi.Factory? = null) {
            performShow(sAppContext.getString(stringRes), ICON_ERROR, Toast.LENGTH_LONG, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showPlainShort(message: String?) {
            showPlainShortWith(message)
        }

        @JvmStatic
        @JvmOverloads
        fun showPlainShortWith(message: String?, factory: ToastApi.Factory? = null) {
            performShow(message, ICON_NONE, Toast.LENGTH_SHORT, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showPlainShortRes(@StringRes stringRes: Int) {
            showPlainShortResWith(stringRes)
        }

        @JvmStatic
        @JvmOverloads
        fun showPlainShortResWith(@StringRes stringRes: Int, factory: ToastApi.Factory? = null) {
            performShow(sAppContext.getString(stringRes), ICON_NONE, Toast.LENGTH_SHORT, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showPlainLong(message: String?) {
            showPlainLongWith(message)
        }

        @JvmStatic
        @JvmOverloads
        fun showPlainLongWith(message: String?, factory: ToastApi.Factory? = null) {
            performShow(message, ICON_NONE, Toast.LENGTH_LONG, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showPlainLongRes(@StringRes stringRes: Int) {
            showPlainLongResWith(stringRes)
        }

        @JvmStatic
        @JvmOverloads
        fun showPlainLongResWith(@StringRes stringRes: Int, factory: ToastApi.Factory? = null) {
            performShow(sAppContext.getString(stringRes), ICON_NONE, Toast.LENGTH_LONG, factory)
        }

        @JvmStatic
        @JvmOverloads
        fun showSystemShort(message: String?) {
            showSystemShortWith(message)
        }

        /**
         * System variants pass the text straight to Toast.makeText with the application context,
         * so no factory view, icon or red colouring applies to them.
         */
        @JvmStatic
        @JvmOverloads
        fun showSystemShortWith(message: String?, factory: ToastApi.Factory? = null) {
            Toast.makeText(sAppContext, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        @JvmOverloads
        fun showSystemShortRes(@StringRes stringRes: Int) {
            showSystemShortResWith(stringRes)
        }

        @JvmStatic
        @JvmOverloads
        fun showSystemShortResWith(@StringRes stringRes: Int, factory: ToastApi.Factory? = null) {
            Toast.makeText(sAppContext, stringRes, Toast.LENGTH_SHORT).show()
        }

        /**
         * Unlike the short form, this builds the Toast directly instead of delegating to a With
         * overload.
         */
        @JvmStatic
        @JvmOverloads
        fun showSystemLong(message: String?) {
            Toast.makeText(sAppContext, message, Toast.LENGTH_LONG).show()
        }

        @JvmStatic
        @JvmOverloads
        fun showSystemLongRes(@StringRes stringRes: Int) {
            Toast.makeText(
                sAppContext, stringRes,
                Toast.LENGTH_LONG
            ).show()
        }

        /**
         * iconResId is nullable; null and ICON_NONE both end in the GONE branch below.
         */
        @JvmStatic
        private fun performShow(
            message: String?, @DrawableRes iconResId: Int?,
            duration: Int, factory: ToastApi.Factory? = null
        ) {
            // All view creation and the show call are inside the block given to
            // Schedulers.runOnMain, including the empty-message check.
            Schedulers.runOnMain {
                // Null or empty text shows nothing and creates no view, so a blank message never
                // yields an icon-only toast.
                if (message == null || TextUtil.isEmpty(message)) return@runOnMain
                // Precedence example: after installWith(ctx, F), showInfoWith(msg, G) uses G,
                // showInfo(msg) uses F, and after install(ctx) alone DEFAULT_FACTORY is used.
                val actualFactory = factory ?: sInjectedFactory ?: DEFAULT_FACTORY
                // A fresh view holder is created for every toast, so no view is reused between
                // calls.
                val viewHolder = actualFactory.createView(sAppContext)

                // 消息文本
                val messageView = viewHolder.getMessageView()
                // Error toasts show the text through TextUtil.colorize with a red colour, other
                // types show it as is; the accessibility description keeps the raw message.
                messageView.text = if (iconResId == ICON_ERROR) TextUtil.colorize(message, "#FF3636") else message
                // For error toasts the text may be styled while this stays the unstyled string.
                messageView.contentDescription = message

                // 图标（可选）
                val iconView = viewHolder.getIconView()
                // A factory may return no icon view; then the icon id is ignored entirely.
                if (iconView != null) {
                    // Only a positive id is loaded: ICON_INFO, ICON_CONFIRM or ICON_ERROR make the
                    // view VISIBLE, while -1 or null make it GONE, so a reused layout never keeps
                    // a stale icon.
                    if (iconResId != null && iconResId > 0) {
                        ImageLoader.loadImage(sAppContext, iconView, iconResId)
                        iconView.visibility = View.VISIBLE
                    } else {
                        iconView.visibility = View.GONE
                    }
                }
                // A new CustomToast per call, so duration, view and gravity are set from scratch
                // each time.
                val toast = CustomToast(sAppContext)
                toast.setDuration(duration)
                toast.setView(viewHolder.getContentView())
                // Centred horizontally with zero x and y offsets; the vertical position is left to
                // what CENTER_HORIZONTAL yields for the toast.
                toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0)
                toast.show()
            }
        }
    }
}
