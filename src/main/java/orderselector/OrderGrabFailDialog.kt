/*
 * Shows a bottom-style dialog with no header and a centered title and content, and restyles the
 * title and content text after the base class binds them. The primary constructor gives every
 * type-2 button a countdown of 6 and sets its onlyCloseForCountDownFinish flag. bindButton then
 * saves that button's original text in its tag and keeps the button in cancelBtn. This lets
 * updateCountDown redraw the button as two lines: the saved text, then the countdown line.
 */
package orderselector

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.getDimensionPixelSize
import com.didi.sdk.tools.utils.TextUtil

class OrderGrabFailDialog : HHDialogFragment {

    @JvmField
    var cancelBtn: TextView? = null

    constructor(dialogInfo: DialogServiceProvider.DialogInfo) : super(dialogInfo.apply {
        showHeader = 0  // 需要隐藏显示页面Header
        titleGravity = Gravity.CENTER_HORIZONTAL  //居中展示
        contentGravity = Gravity.CENTER_HORIZONTAL  //居中展示
        button?.forEachIndexed { _, dialogButtonInfo ->
            when (dialogButtonInfo.type) {
                2 -> {
                    dialogButtonInfo.btnCountDown = 6
                    dialogButtonInfo.onlyCloseForCountDownFinish = true
                }
            }
        }
    })

    /** For the FragmentManager recreating the dialog, which then dismisses itself. */
    constructor() : super()

    /**
     * The base class binds first, then the content text is set to 14dp. API 28 and later get a
     * fixed 20dp line height, because lineHeight is only set there; older versions get 3dp of
     * extra spacing. The base result is returned unchanged.
     */
    override fun bindContent(content: String?, highlightColor: String?, contentGravity: Int, contentMaxLineCount: Int, titleViewShown: Boolean): Boolean {
        val ret = super.bindContent(content, highlightColor, contentGravity, contentMaxLineCount, titleViewShown)
        getContentTextView()?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.didi.sdk.business.core.orderselector.R.dimen._14_dp).toFloat())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lineHeight = resources.getDimensionPixelSize(com.didi.sdk.business.core.orderselector.R.dimen._20_dp)
            } else {
                setLineSpacing(resources.getDimensionPixelSize(R.dimen._3_dp).toFloat(), 1.0f)
            }

            val params = layoutParams
            if (params is LinearLayout.LayoutParams) {
                // Applied only when the view sits in a LinearLayout; requestLayout makes the new
                // 8dp margin take effect.
                params.topMargin = resources.getDimensionPixelSize(com.didi.sdk.business.core.orderselector.R.dimen._8_dp)
                requestLayout()
            }
        }
        return ret
    }

    /**
     * Same pattern as bindContent: 18dp text with a 25dp line height on API 28 and later, else 3dp
     * of extra spacing.
     */
    override fun bindTitle(title: String?, highlightColor: String?, titleGravity: Int): Boolean {
        val ret = super.bindTitle(title, highlightColor, titleGravity)
        getTitleTextView()?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.didi.sdk.business.core.orderselector.R.dimen._18_dp).toFloat())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lineHeight = resources.getDimensionPixelSize(com.didi.sdk.business.core.orderselector.R.dimen._25_dp)
            } else {
                setLineSpacing(resources.getDimensionPixelSize(R.dimen._3_dp).toFloat(), 1.0f)
            }
        }
        return ret
    }

    override fun updateCountDown(timeLeftInSecond: Int) {
        // Does nothing until bindButton has stored a type-2 button in cancelBtn.
        cancelBtn?.apply {
            setLineSpacing(R.dimen._2_dp.getDimensionPixelSize().toFloat(), 1.0f)
            val cancelText = tag as String
            //定时文字高亮
            val countdownText = resources.getString(R.string.hh_orderselector_auto_dismiss_in_few_seconds, timeLeftInSecond.toString())
            // For example, with 5 seconds left the label is the saved text, a line break, then the
            // countdown string formatted with "5".
            var fullText = "$cancelText\n$countdownText"

            val countdownSp = SpannableString(fullText)
            TextUtil.applyTitleStyle(countdownSp, cancelText)
            TextUtil.highlightText(countdownSp, countdownText, R.dimen._12sp.getDimensionPixelSize())
            text = countdownSp
        }

    }

    override fun bindButton(button: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        super.bindButton(button, buttonInfo)
        // 特殊处理取消按钮
        if (buttonInfo.type == 2) {
            // Keeps the original text, because updateCountDown replaces the text on every call and
            // rebuilds it from this tag.
            button.tag = button.text
            cancelBtn = button
            val layoutParams = button.layoutParams
            // Makes the button 60dp tall, with up to two lines and a normal typeface, so it fits
            // the text plus the countdown line.
            layoutParams.height = button.resources.getDimensionPixelSize(com.didi.sdk.business.core.orderselector.R.dimen._60_dp)
            button.setSingleLine(false)
            button.maxLines = 2
            button.setTypeface(null, Typeface.NORMAL)
            // Posted to the view's queue so the radius uses the height measured after layout.
            button.post {
                roundCorners(button)
            }
        }
    }

    companion object {
        /**
         * 设置按钮两侧圆角形状
         */
        fun roundCorners(thisApply: TextView) {
            val drawable = thisApply.background
            if (drawable is GradientDrawable) {
                if (!AppInfo.instance().isDebuggable) {
                    // The radius is half the measured height, so a 120px button gets a 60px radius
                    // and semicircular ends. Nothing changes when the app is debuggable or when
                    // the background is not a GradientDrawable.
                    val buttonheight = thisApply.measuredHeight shr 1
                    drawable.cornerRadius = buttonheight.toFloat()
                    thisApply.background = drawable
                }

            }
        }
    }
}
