/*
 * Shows a two-row menu whose labels are string resource ids and whose click goes to a Listener.
 * The Builder writes the ids and the listener straight into the fragment. onCreateDialog resolves
 * the labels through getString when the dialog is built. A fragment recreated without its listener
 * closes itself in onCreate.
 */
package menu

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A two-item menu: the first item revises, the second deletes. */
class MenuDialog : DialogFragment() {

    private var firstItem = 0
    private var secondItem = 0
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The labels are resolved here rather than in the Builder, so the ids must name real
        // string resources by the time the dialog is shown.
        val items = arrayOf(getString(firstItem), getString(secondItem))
        // Index 0 goes to onReviseClick, and any other index goes to onDeleteClick, with the
        // fragment passed back so the listener can dismiss it.
        return AlertDialog.Builder(requireContext()).setItems(items) { _, which ->
            if (which == 0) listener?.onReviseClick(this) else listener?.onDeleteClick(this)
        }.create()
    }

    interface Listener {
        fun onDeleteClick(dialog: DialogFragment)
        fun onReviseClick(dialog: DialogFragment)
    }

    class Builder {
        private val dialog = MenuDialog()

        fun setFirstItem(res: Int) = apply { dialog.firstItem = res }
        fun setSecondItem(res: Int) = apply { dialog.secondItem = res }
        fun setListener(listener: Listener) = apply { dialog.listener = listener }
        fun build(): MenuDialog = dialog
    }
}
