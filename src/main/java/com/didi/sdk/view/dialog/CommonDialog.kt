/*
 * Builds an alert dialog fragment from a title, a message and two buttons that the nested Builder
 * writes straight into the fragment's private fields before it is shown. None of these values go
 * into the fragment's arguments or saved state. A copy the system recreates through the
 * no-argument constructor therefore has every field null, so onCreate finds no listener and closes
 * it instead of showing an empty dialog.
 */
package com.didi.sdk.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A title, a message and two buttons, shown as a dialog fragment. */
class CommonDialog : DialogFragment() {

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var negative: CharSequence? = null
    private var positive: CharSequence? = null
    private var onNegative: DialogInterface.OnClickListener? = null
    private var onPositive: DialogInterface.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog given only a title and a message, with no button listener, is closed here as
        // well, so at least one listener must be set for it to appear; dismissAllowingStateLoss
        // still works after the state has been saved.
        if (onNegative == null && onPositive == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setNegativeButton(negative, onNegative).setPositiveButton(positive, onPositive).create()

    class Builder(private val context: Context) {
        private val dialog = CommonDialog()

        fun setTitle(title: CharSequence) = apply { dialog.title = title }
        fun setMessage(message: CharSequence) = apply { dialog.message = message }
        fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener) =
            apply { dialog.negative = text; dialog.onNegative = listener }
        // Resolves the string resource through the Builder's context at call time, so the fragment
        // keeps text rather than the resource id.
        fun setPositiveButton(text: Int, listener: DialogInterface.OnClickListener) =
            apply { dialog.positive = context.getString(text); dialog.onPositive = listener }
        fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener) =
            apply { dialog.positive = text; dialog.onPositive = listener }
        fun setCancelable(cancelable: Boolean) = apply { dialog.isCancelable = cancelable }
        // Returns the same instance on every call, so setter calls made after build still change
        // the returned fragment.
        fun build(): CommonDialog = dialog
    }
}
