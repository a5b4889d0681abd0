/*
 * Shows a dialog where the user picks one car from confirmInfo's car list and a seat count, then
 * reports the choice to a SelectListener. onCreateView first runs initView to set up the layout
 * managers, adapters and click binders, then bindListeners, then bindData to fill carItems and
 * seatItems with their starting selection. The binder callbacks change the selected flags in those
 * shared lists and refresh the adapters. onConfirmClick reads the flags back, builds a display
 * string, notifies the listener and dismisses the dialog. showWithSeatCounts builds the dialog and
 * shows it on the top activity.
 */
package com.didi.sdk.business.core.sfc.home.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import binder.CarItemViewBinder
import binder.SeatItemViewBinder
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.foundation.tools.getDimensionPixelSize2
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.foundation.tools.AppEnvironment
import com.didi.sdk.tools.utils.ktx.getFormattedString
import com.didi.sdk.tools.utils.ktx.getStringSafe
import databinding.SfcTravelConfirmBinding
import decoration.GridSpaceDecoration
import decoration.LinearSpaceDecoration
import dialog.SimpleBaseDialogFragment
import item.SelectItems
import kotlin.math.min
import me.drakeet.multitype.MultiTypeAdapter

class SFCTravelConfirmDialog(
    private val confirmInfo: ConfirmInfo?,
    private val selectCarItem: ConfirmInfo.CarItem?,
    private val selectSeatCount: Int?,
    private val disableSeatCount: Int?
) : SimpleBaseDialogFragment() {
    /**
     * The views are inflated when the object is constructed, before onCreateView, using the
     * application context rather than the host activity's inflater.
     */
    private val binding = SfcTravelConfirmBinding.inflate(
        LayoutInflater.from(
            AppEnvironment.getAppContext()
        )
    )
    private var selectConfirmChangedListener: SelectListener? = null
    private val carListAdapter = MultiTypeAdapter()
    private val seatListAdapter = MultiTypeAdapter()
    /**
     * These lists back the two adapters. Selection lives only in each item's selected flag, which
     * the binders write and onConfirmClick reads.
     */
    private val carItems = mutableListOf<SelectItems.Car>()
    private val seatItems = mutableListOf<SelectItems.Seat>()

    interface SelectListener {
        fun onSelected(carItem: SelectItems.Car?, seatItem: SelectItems.Seat, display: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        bindListeners()
        bindData()
        return binding.root
    }

    private fun bindListeners() {
        binding.bottomBar.btnConfirm.setOnClickListener { view: View? -> onConfirmClick(view) }
    }

    private fun bindData() {
        binding.titleBar.tvTitle.text =
            if (TextUtil.isEmpty(confirmInfo?.title)) R.string.hh_sfc_travel_confirm_info_title.getStringSafe() else confirmInfo?.title
        binding.tvSeatTitle.text =
            if (TextUtil.isEmpty(confirmInfo?.seatInfo?.name)) R.string.hh_sfc_travel_confirm_info_seat_title.getStringSafe() else confirmInfo?.seatInfo?.name
        binding.bottomBar.btnConfirm.text = R.string.hh_sfc_btn_confirm.getStringSafe()
        // Becomes true when a car's id matches selectCarItem. Otherwise the first car is
        // preselected, so a null selectCarItem selects the first car.
        var selected = false
        confirmInfo?.carItems?.forEach { carItem ->
            val isSelectCar = TextUtil.isEqual(carItem.id, selectCarItem?.id)
            if (isSelectCar) selected = true
            carItems.add(SelectItems.Car(carItem, isSelectCar))
        }
        if (!selected) {
            carItems.firstOrNull()?.selected = true
        }
        carListAdapter.setItems(carItems)
        carListAdapter.notifyDataSetChanged()
        binding.rvCars.visibility = if (carItems.isEmpty()) View.GONE else View.VISIBLE

        val seatCount = getSeatCount()
        // With 4 seats, selectSeatCount 2 gives index 1 (seat 2), and 6 is clamped to index 3
        // (seat 4). Null, 0 or a negative value selects the last seat.
        val selectIndex: Int = selectSeatCount?.takeIf { it >= 1 }?.let { minOf(seatCount - 1, it - 1) }
            ?: (seatCount - 1)
        // Seat items carry values 1 to seatCount, so each seatCount value is unique.
        for (index in 0 until seatCount) {
            seatItems.add(SelectItems.Seat(index + 1, index == selectIndex))
        }
        seatListAdapter.setItems(seatItems)
        seatListAdapter.notifyDataSetChanged()
    }

    private fun onConfirmClick(view: View?) {
        val selectedCar = carItems.firstOrNull { it.selected }
        // A car is required only when the list has cars. With no cars, the listener receives a
        // null car.
        if (carItems.isNotEmpty() && selectedCar == null) {
            ToastHelper2.getInstance().showToast(R.string.hh_sfc_travel_confirm_info_please_select_car_tip)
            return
        }
        val selectedSeat = seatItems.firstOrNull { it.selected }
        if (selectedSeat == null) {
            ToastHelper2.getInstance().showToast(R.string.hh_sfc_travel_confirm_info_please_select_seat_tip)
            return
        }
        val seatDisplayName = R.string.hh_sfc_travel_confirm_info_seat_template.getFormattedString(selectedSeat.seatCount)
        val carDisplayName = selectedCar?.carItem?.name
        // A car named "X" gives "X·" followed by the seat text. A missing or empty name gives the
        // seat text alone.
        val displayName = (if (TextUtil.isEmpty(carDisplayName)) "" else "${carDisplayName}·") + seatDisplayName
        selectConfirmChangedListener?.onSelected(selectedCar, selectedSeat, displayName)
        dismiss()
    }

    private fun initView() {
        // In Android's LayoutParams, -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The dialog can be
        // cancelled, but not by touching outside it.
        config = DialogConfig.Builder().apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setWidth(-1)
            setHeight(-2)
        }.build()
        binding.titleBar.divider.visibility = View.GONE
        binding.rvCars.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCars.addItemDecoration(LinearSpaceDecoration(0, R.dimen._11_dp.getDimensionPixelSize2()))
        binding.rvCars.adapter = carListAdapter
        // A car click selects every item whose id equals the clicked one and clears all others,
        // then redraws the whole list.
        carListAdapter.register(SelectItems.Car::class.java, CarItemViewBinder { selectItem ->
            carItems.forEach {
                it.selected = it.carItem.id == selectItem.carItem.id
            }
            carListAdapter.notifyDataSetChanged()
        })

        binding.rvSeats.layoutManager = GridLayoutManager(context, 4)
        binding.rvSeats.addItemDecoration(GridSpaceDecoration(4, R.dimen._11_dp.getDimensionPixelSize2(), R.dimen._11_dp.getDimensionPixelSize2()))
        binding.rvSeats.adapter = seatListAdapter

        val seatCount = getSeatCount()
        // A null value counts as 0, and the result never exceeds the seat count. For example, 6
        // with 4 seats gives 4.
        val disableCount = min(disableSeatCount ?: 0, seatCount)
        seatListAdapter.register(SelectItems.Seat::class.java, SeatItemViewBinder(disableCount) { selectItem ->
            seatItems.forEach {
                // Seat values are unique, so exactly the clicked seat ends up selected.
                it.selected = it.seatCount == selectItem.seatCount
            }
            seatListAdapter.notifyDataSetChanged()
        })
    }

    /**
     * A missing count, or one below 1, falls back to 4. The result is therefore at least 1, which
     * keeps selectIndex in bindData at 0 or above.
     */
    private fun getSeatCount(): Int {
        val seatCountFromInfo = confirmInfo?.seatInfo?.count ?: 4
        return if (seatCountFromInfo < 1) {
            // 提供默认值4
            4
        } else {
            seatCountFromInfo
        }
    }

    fun setSelectConfirmChangedListener(selectConfirmChangedListener: SelectListener) {
        this.selectConfirmChangedListener = selectConfirmChangedListener
    }

    companion object {
        /**
         * Adds Java overloads that leave out selectSeatCount and disableSeatCount.
         */
        @JvmStatic
        @JvmOverloads
        fun showWithSeatCounts(
            confirmInfo: ConfirmInfo?,
            selectCarItem: ConfirmInfo.CarItem?,
            selectSeatCount: Int? = null,
            disableSeatCount: Int? = null,
            listener: SelectListener
        ) {
            // as? gives null when the top activity is not a FragmentActivity. In that case a null
            // fragment manager is passed on to DialogManager unchanged.
            val topActivity = ActivityHostApi.getInstance().topActivity as? FragmentActivity
            val dialog = SFCTravelConfirmDialog(confirmInfo, selectCarItem, selectSeatCount, disableSeatCount)
            dialog.setSelectConfirmChangedListener(listener)
            DialogManager.getInstance().show(topActivity?.supportFragmentManager, dialog, 0)
        }
    }
}
