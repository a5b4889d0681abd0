/*
 * Base for an anchored popup whose layout, offsets, outside-touch behaviour and tip formatting
 * come from subclasses. One lazily inflated view is reused; showAsDropDown wraps it in a new
 * PopupWindow under the anchor unless one is already showing. dismiss closes and forgets a showing
 * window; hide only closes it.
 */
package com.kf.universal.pay.onecar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kf.universal.pay.onecar.R

abstract class CommonPopWindow(val context: Context) {

    /**
     * Holds the last window shown; null until showAsDropDown runs or after dismiss closes a
     * showing window.
     */
    protected var mPopupWindow: PopupWindow? = null

    @get:SuppressLint("InflateParams")
    val mView: View by lazy { LayoutInflater.from(context).inflate(getLayoutId(), null) }

    abstract fun isOutsideTouchable(): Boolean

    abstract fun getYOffset(anchor: View): Int

    abstract fun getXOffset(anchor: View): Int

    abstract fun formatTipsText(text: String): CharSequence

    fun dismiss() {
        if (mPopupWindow != null && mPopupWindow?.isShowing == true) {
            mPopupWindow?.dismiss()
            mPopupWindow = null
        }
    }

    /**
     * Keeps the reference, so a later showAsDropDown sees isShowing false and builds a new window
     * over the same view.
     */
    fun hide() {
        mPopupWindow?.dismiss()
    }

    fun setViewVisible(isShow: Boolean) {
        if (isShow) {
            mView.visibility = View.VISIBLE
        } else {
            mView.visibility = View.GONE
        }
    }

    fun setTipsText(text: String) {
        mView.findViewById<TextView>(R.id.pay_tips_text)?.text = formatTipsText(text)
    }

    fun showAsDropDown(anchor: View): PopupWindow {
        // 避免重复创建
        if (mPopupWindow?.isShowing == true) {
            return mPopupWindow!!
        } else {
            val window = PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            // 设置并不主要是为了颜色。而是为了让pop可以响应事件
            window.setBackgroundDrawable(ColorDrawable())
            //监控是否点击外部
            window.isOutsideTouchable = isOutsideTouchable()
            window.isTouchable = true
            // Not focusable, so the popup does not take keyboard focus or key events from the
            // window beneath.
            window.isFocusable = false
            window.showAsDropDown(anchor, getXOffset(anchor), getYOffset(anchor))
            mPopupWindow = window
            return window
        }
    }

    protected var mCloseListener: (() -> Unit)? = null
    fun setOnCloseListener(listener: (() -> Unit)) {
        mCloseListener = listener
    }

    @LayoutRes
    abstract fun getLayoutId(): Int
}
