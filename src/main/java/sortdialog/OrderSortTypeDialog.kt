/*
 * Shows a single-column picker dialog for choosing an order sort type, with a title header and
 * cancel and confirm buttons at the bottom. The constructor builds the header, buttons and content
 * style. setSortTypes supplies the column data, and showDialog ties creation and showing together.
 * A selection requested before the view is ready is held in mTempSelectIndex and applied after
 * layout in onViewCreated. Cancel restores the index recorded at open time, while confirm
 * dismisses and then hands off to dispatchConfirm.
 */
package sortdialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.foundation.tools.getDimensionPixelSize2
import com.didi.sdk.foundation.tools.getStringRes
import com.didi.sdk.foundation.tools.inflate
import com.didi.sdk.tools.widgets.KfTextView
import picker.BasePickerDialog
import picker.ColumnDataProcessor
import picker.DialogContentStyle
import widgetstyle.ButtonStyleHelper

class OrderSortTypeDialog(
    private var selectedListener: SelectedListener? = null
) : BasePickerDialog<OrderSelectorSortType>(), View.OnClickListener {

    /**
     * Pending index waiting to be applied; it is set when setSelection runs while the dialog is
     * not visible, and cleared once onViewCreated has applied it.
     */
    private var mTempSelectIndex: Int? = null
    /**
     * Index in effect when the view was created; cancel copies it back into mTempSelectIndex so
     * the next view creation re-applies it.
     */
    private var mInitSelectIndex: Int? = null

    private val mConfirmBtn: KfTextView
    private val mCancelBtn: KfTextView

    init {
        //设置头部布局
        val header = R.layout.hh_orderselector_layout_order_sort_type_dialog_header.inflate<View>().apply {
            findViewById<KfTextView>(R.id.titleView)!!.text =
                getStringRes(R.string.hh_orderselector_pls_select_order_rank_type)
        }
        setHeaderView(header)

        //设置底部取消和确定按钮
        val bottom =
            R.layout.hh_orderselector_layout_reserve_picker_dialog_bottom.inflate<View>()
        mCancelBtn = bottom.findViewById<KfTextView>(R.id.cancelBtn)!!.apply {
            setOnClickListener(this@OrderSortTypeDialog)
            ButtonStyleHelper.applyStyle(
                this,
                R.drawable.hh_shape_bg_btn_normal,
                false,
                3
            )
        }
        mConfirmBtn = bottom.findViewById<KfTextView>(R.id.confirmBtn)!!.apply {
            text = resources?.getString(R.string.confirm)
            setOnClickListener(this@OrderSortTypeDialog)
            ButtonStyleHelper.applyStyle(
                this,
                R.drawable.hh_shape_bg_btn_highlight,
                false,
                3
            )
        }
        setBottomView(bottom)

        setCancelable(true)
        //设置内部内容的布局参数
        val sp = DialogContentStyle().apply {
            backgroundResId = R.drawable.hh_bg_intercept_dialog
            paddingPx = 0
            marginPx = getDimensionPixelSize2(R.dimen._17_5_dp)
        }
        setContentStyle(sp)
    }

    override fun notifySortTypeSelected(columnData: List<OrderSelectorSortType>?, columnIndex: IntArray?) {
        // Only the first column and first index are forwarded; a null or empty argument throws
        // here.
        selectedListener?.onSortTypeSelected(columnData!![0], columnIndex!![0])
    }

    override fun dismiss() {
        // Dismisses only while attached and shown, and swallows any failure from the framework
        // dismiss, so repeated calls from onClick or elsewhere do nothing.
        if (isAdded && !isHidden) {
            try {
                super.dismiss()
            } catch (ignore: Throwable) {
            }
        }
    }

    companion object {

        fun showDialog(
            fragmentManager: FragmentManager, data: List<OrderSelectorSortType>,
            selectedListener: SelectedListener
        ): OrderSortTypeDialog {
            val dialog = OrderSortTypeDialog(selectedListener).apply {
                // The column data must be set before show so the picker has its processor when the
                // view is built.
                setSortTypes(data)
            }
            dialog.show(fragmentManager, "orderRankDialog")
            return dialog
        }
    }

    fun setSortTypes(data: List<OrderSelectorSortType>) {
        // the column always shows the given sort types
        setColumnDataProcessors(object : ColumnDataProcessor<OrderSelectorSortType> {
            // The incoming values are ignored; the same captured list is returned every time.
            override fun getData(values: List<OrderSelectorSortType>?): List<OrderSelectorSortType> {
                return data
            }
        })
    }

    fun setSelectedListener(selectedListener: SelectedListener? = null) {
        this.selectedListener = selectedListener
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.confirmBtn -> {
                // The dialog closes before the confirm result is dispatched.
                dismiss()
                dispatchConfirm()
            }
            R.id.cancelBtn -> {
                // Dropping the scrolled choice means a reopen starts from the initial index; for
                // example, opened at 2 and scrolled to 4, cancel puts 2 back as pending.
                mTempSelectIndex = mInitSelectIndex
                dismiss()
            }
        }
    }

    override fun adjustPickerLayout() {
        val contentView = dialogRootView.findViewById<View?>(R.id.time_picker) as? ViewGroup
        if (contentView != null) {
            val lpNew = contentView.layoutParams
            // The picker height is fixed before the base layout runs; nothing changes if no
            // ViewGroup with this id is found.
            lpNew.height = getDimensionPixelSize2(R.dimen._167_5_dp)
            contentView.layoutParams = lpNew
        }
        super.adjustPickerLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        mTempSelectIndex?.let {
            mInitSelectIndex = it
            // Posting defers the selection until after layout, when pickerViews are in place; the
            // pending value is cleared only then.
            view.post {
                setSelection(it)
                mTempSelectIndex = null
            }
        } ?: run {
            // With nothing pending, the picker's current first-column index becomes the restore
            // point for cancel.
            mInitSelectIndex = getSelectedIndices()[0]
        }

    }

    //设置选中的排序类型
    fun setSelection(index: Int) {
        // Picker views are updated directly only while the dialog is showing; otherwise the index
        // waits for onViewCreated.
        if (isVisible && !isRemoving) {
            pickerViews?.forEach {
                it.setSelectedIndex(index)
            }
        } else {
            mTempSelectIndex = index
        }
    }

    interface SelectedListener {

        fun onSortTypeSelected(item: OrderSelectorSortType, index: Int): Any
    }
}
