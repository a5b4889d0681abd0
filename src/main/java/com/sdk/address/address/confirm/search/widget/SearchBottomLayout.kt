/*
 * A LinearLayout that inflates a bottom guide and confirm card and passes that card's events to
 * one outer listener. Card offset changes, card state changes and POI item clicks are forwarded as
 * they come. A click on the destination view inside the card sends the card's current confirm
 * address instead. Events that arrive before a listener is set are dropped. Calling
 * showConfirmCard makes both this layout and the card visible, while hideConfirmCard hides only
 * the card.
 */
package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.address.address.confirm.search.card.PoiListAdapter
import com.sdk.address.address.confirm.search.card.SearchConfirmBottomGuideLayout
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi

class SearchBottomLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mBottomGuideConfirmCard: SearchConfirmBottomGuideLayout
    private var mOnDestinationBottomLayoutListener: OnDestinationBottomLayoutListener? = null
    private var mPoiSelectParam: PoiSelectParam<*, *>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.search_bottom_layout, this)
        // The non-null assertion makes construction fail if the inflated layout lacks this card
        // id.
        mBottomGuideConfirmCard = findViewById<SearchConfirmBottomGuideLayout>(R.id.search_guide_confirm_layout)!!
        mBottomGuideConfirmCard.setBottomCardStateChangeListener(object : SearchConfirmBottomGuideLayout.OnBottomCardStateChangeListener {
            // The elvis to Unit keeps the override's return type Unit when no listener is set.
            override fun onCardOffset(offset: Float) = mOnDestinationBottomLayoutListener?.onCardOffset(offset) ?: Unit
            // The card's confirmButtonHeight reaches the outer listener through its cardHeight
            // parameter.
            override fun onCardStateChanged(oldState: Int, newState: Int, confirmButtonHeight: Int) = mOnDestinationBottomLayoutListener?.onCardStateChanged(oldState, newState, confirmButtonHeight) ?: Unit
        })
        mBottomGuideConfirmCard.findViewById<View>(R.id.confirm_guide_destination)!!.setOnClickListener { onGuideDestinationClick(it) }
        mBottomGuideConfirmCard.setItemClickListener(object : PoiListAdapter.OnPoiItemClickListener {
            override fun onItemClick(poi: RpcPoi?) {
                mOnDestinationBottomLayoutListener?.onPoiClick(poi)
            }
        })
    }

    private fun onGuideDestinationClick(view: View) {
        mOnDestinationBottomLayoutListener?.onConfirmAddress(mBottomGuideConfirmCard.getConfirmAddress())
    }

    fun setPoiSelectParam(mPoiSelectParam: PoiSelectParam<*, *>?) {
        this.mPoiSelectParam = mPoiSelectParam
    }

    fun showConfirmCard(isDrag: Boolean, commonAddressResult: CommonAddressResult?) {
        visibility = VISIBLE
        mBottomGuideConfirmCard.visibility = VISIBLE
        mBottomGuideConfirmCard.showAddress(commonAddressResult, isDrag)
        // Showing the card always re-enables the confirm button, so a disabled state set earlier
        // does not carry over.
        setConfirmButtonClickableAndEnable(true)
    }

    fun hideConfirmCard() {
        mBottomGuideConfirmCard.visibility = GONE
    }

    fun setOnDestinationBottomLayoutListener(mOnDestinationBottomLayoutListener: OnDestinationBottomLayoutListener?) {
        this.mOnDestinationBottomLayoutListener = mOnDestinationBottomLayoutListener
    }

    fun getConfirmCardHeight(): Int {
        // Measured from layout bounds, so it is 0 before the first layout pass; for example, top
        // 400 and bottom 1000 give 600.
        return mBottomGuideConfirmCard.bottom - mBottomGuideConfirmCard.top
    }

    val guideBestViewCardHeight: Int
        get() = mBottomGuideConfirmCard.guideBestViewCardHeight

    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        mBottomGuideConfirmCard.setConfirmButtonClickableAndEnable(clickableAndEnable)
    }

    interface OnDestinationBottomLayoutListener {
        fun onConfirmAddress(poi: RpcPoi?)
        fun onCardStateChanged(oldState: Int, newState: Int, cardHeight: Int)
        fun onCardOffset(offset: Float)
        fun onPoiClick(poi: RpcPoi?)
    }
}
