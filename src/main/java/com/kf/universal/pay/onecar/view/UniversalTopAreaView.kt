/*
 * Builds its views in code: a row of title (taking the spare width), fee and a checkbox drawn as
 * text, with a goods container below. The checked state lives in checkboxView's own isSelected
 * flag. bindItem reads that flag and setCheckboxSelected writes it, so the two can be called in
 * either order and show the same text.
 */
package com.kf.universal.pay.onecar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.kf.universal.pay.biz.model.UniversalViewModel

/** One deduction row: title, fee, a checkbox (or a link arrow) and an optional goods card below. */
class UniversalTopAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val titleView = TextView(context)
    val feeView = TextView(context)
    val checkboxView = TextView(context)
    val goodsContainer = FrameLayout(context)

    init {
        orientation = VERTICAL
        val row = LinearLayout(context)
        row.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(feeView)
        row.addView(checkboxView)
        addView(row)
        addView(goodsContainer)
        reset()
    }

    /** needGone hides the checkbox for a link row, which shows an arrow instead. */
    fun bindItem(item: UniversalViewModel.TotalFeeItem, needGone: Boolean, isHourTime: Boolean) {
        titleView.text = item.title
        feeView.text = item.fee
        // The box text follows the view's flag, not the item. A reused row shows the last
        // setCheckboxSelected value until it is set again.
        checkboxView.text = if (needGone) ">" else if (checkboxView.isSelected) "[x]" else "[ ]"
        // Visible for a link row or a checkable item, gone otherwise, though its text is still
        // set.
        checkboxView.visibility = if (needGone || item.checkable) View.VISIBLE else View.GONE
    }

    fun setCheckboxSelected(selected: Boolean) {
        checkboxView.isSelected = selected
        // A link row's '>' arrow is left as it is; only the box text switches.
        if (checkboxView.text != ">") checkboxView.text = if (selected) "[x]" else "[ ]"
    }

    fun setCheckboxOnClickListener(listener: ((View) -> Unit)?) {
        // A null listener clears the click handler; otherwise the Kotlin function is wrapped as a
        // View.OnClickListener.
        checkboxView.setOnClickListener(listener?.let { l -> View.OnClickListener { l(it) } })
    }

    fun setPayGoodsView(view: View?) {
        goodsContainer.removeAllViews()
        if (view != null) {
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            goodsContainer.addView(view)
        }
        goodsContainer.visibility = if (view != null) View.VISIBLE else View.GONE
    }

    /**
     * Clears the three texts and empties and hides the goods container. The checkbox's selected
     * flag and visibility are kept.
     */
    fun reset() {
        titleView.text = ""
        feeView.text = ""
        checkboxView.text = ""
        setPayGoodsView(null)
    }
}
