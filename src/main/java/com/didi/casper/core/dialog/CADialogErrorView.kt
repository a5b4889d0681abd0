/*
 * Inflates a retry layout into this frame and switches between its loading and error views,
 * exposing a click hook on its close control.
 */
package com.didi.casper.core.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.R

class CADialogErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    /**
     * Must precede the view fields, since Kotlin runs initializers in source order.
     */
    init {
        inflate(context, R.layout.ca_layout_dialog_retry_half, this)
    }

    /**
     * !! throws during construction if the layout lacks this id.
     */
    private val errorView: View = findViewById<View>(R.id.error_view)!!
    private val loadingView: View = findViewById<View>(R.id.loading_view)!!
    private val closeDialogView: View = findViewById<View>(R.id.close_dialog_view)!!

    fun showLoading() {
        // INVISIBLE keeps each view's layout space.
        errorView.visibility = View.INVISIBLE
        loadingView.visibility = View.VISIBLE
    }

    fun showErrView() {
        errorView.visibility = View.VISIBLE
        loadingView.visibility = View.INVISIBLE
    }

    fun setCloseDialogViewClickListener(listener: OnClickListener) {
        closeDialogView.setOnClickListener(listener)
    }

}
