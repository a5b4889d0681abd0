/*
 * The confirm card of the map pin. showAddress stores the resolved POI and writes its display
 * name, falling back to the address, into the address view. It then tells the state listener the
 * card moved from its previous state to SHOWN or DRAG, passing the confirm button's height. Taps
 * on the address view hand the stored POI to the item listener. Child views are looked up by id
 * and asserted non-null, so the inflated layout must already contain them.
 */
package com.sdk.address.address.confirm.search.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi

/**
 * Confirm card of the destination pin: shows the resolved address and holds the POI that the
 * confirm button confirms.
 */
class SearchConfirmBottomGuideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var stateListener: OnBottomCardStateChangeListener? = null
    private var itemClickListener: PoiListAdapter.OnPoiItemClickListener? = null
    private var confirmPoi: RpcPoi? = null
    /**
     * Starts as HIDDEN (0). Only showAddress changes it, and this class never sets it back to
     * HIDDEN.
     */
    private var state = STATE_HIDDEN

    fun setBottomCardStateChangeListener(listener: OnBottomCardStateChangeListener?) {
        stateListener = listener
    }

    fun setItemClickListener(listener: PoiListAdapter.OnPoiItemClickListener?) {
        itemClickListener = listener
        // The lambda reads confirmPoi when the view is tapped, so a later showAddress changes
        // which POI is sent.
        findViewById<View>(R.id.confirm_guide_address)!!.setOnClickListener { itemClickListener?.onItemClick(confirmPoi) }
    }

    fun getConfirmAddress(): RpcPoi? = confirmPoi

    fun showAddress(result: CommonAddressResult?, isDrag: Boolean) {
        // A null result clears the POI and sets the text to null.
        confirmPoi = result?.rpcPoi
        findViewById<TextView>(R.id.confirm_guide_address)!!.text = result?.displayName ?: result?.address
        // The old state lets the listener see the transition. For example, a first call with
        // isDrag false reports 0 to 1.
        val oldState = state
        state = if (isDrag) STATE_DRAG else STATE_SHOWN
        // Before the button is laid out, its height is 0.
        stateListener?.onCardStateChanged(oldState, state, findViewById<View>(R.id.confirm_guide_destination)!!.height)
    }

    /**
     * The whole card's height, not only the confirm button's.
     */
    val guideBestViewCardHeight: Int
        get() = height

    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        val button = findViewById<View>(R.id.confirm_guide_destination)!!
        button.isClickable = clickableAndEnable
        button.isEnabled = clickableAndEnable
    }

    interface OnBottomCardStateChangeListener {
        fun onCardOffset(offset: Float)
        fun onCardStateChanged(oldState: Int, newState: Int, confirmButtonHeight: Int)
    }

    companion object {
        const val STATE_HIDDEN = 0
        const val STATE_SHOWN = 1
        const val STATE_DRAG = 2
    }
}
