/*
 * Turns a list of fee and deduction items into rows of UniversalTopAreaView, sends row taps as
 * UniversalMainPayIntent events on an optional PublishSubject, and logs exposure and click events
 * through OmegaUtils. Callers set show, useReward, useTimesCard and bindPayGoodsView, then supply
 * rows with setItems. Each bind first clears the recycled view. It then attaches the bound pay
 * goods view when the card type and the item's channel match. Finally it wires the row either as a
 * checkbox toggle or as a link opener.
 */
package com.kf.universal.pay.onecar.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kf.universal.base.omega.OmegaUtils
import com.kf.universal.pay.biz.model.UniversalViewModel
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent
import com.kf.universal.pay.onecar.view.onecar.ICardView
import com.kf.universal.pay.onecar.view.onecar.UniversalPayDiscountPackageView
import com.kf.universal.pay.onecar.view.onecar.UniversalPayMemberCardView
import com.kf.universal.pay.onecar.view.onecar.UniversalPaySaveCardView
import io.reactivex.subjects.PublishSubject

class UniversalTopAreaAdapter(
    val context: Context,
    private var items: List<UniversalViewModel.TotalFeeItem> = listOf()
) : RecyclerView.Adapter<UniversalTopAreaAdapter.TopAreaViewHolder>() {
    /**
     * Both values are appended to link URLs when the link is clicked, not when the row is bound,
     * so later changes also affect rows already on screen.
     */
    var useReward: Int = 1
    var useTimesCard: Int = 1
    class TopAreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertion throws while the holder is built if the inflated layout has no
         * top_area_view.
         */
        val topAreaView: UniversalTopAreaView = itemView.findViewById<UniversalTopAreaView>(R.id.top_area_view)!!
    }

    /**
     * The list is stored as given and every row is redrawn, since no diff is computed.
     */
    fun setItems(items: List<UniversalViewModel.TotalFeeItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * While this is null, every intent is silently dropped by the safe calls.
     */
    var publishSubject: PublishSubject<UniversalMainPayIntent>? = null

    /**
     * When true, every row binds in checkbox layout with no listeners, and any link is ignored.
     */
    var show = false

    private var payGoodsView: ICardView? = null
    private var goodsCardType = 0
    /**
     * The type is matched against the companion constants in onBindViewHolder. Any other value
     * attaches the view to no row.
     */
    fun bindPayGoodsView(iCardView: ICardView , type : Int) {
        payGoodsView = iCardView
        goodsCardType = type
    }

    /**
     * Recycled holders would otherwise keep listeners and checkbox state from the previous item.
     */
    fun resetTopAreaView(topAreaView: UniversalTopAreaView){
        topAreaView.setOnClickListener(null)
        topAreaView.setCheckboxSelected(false)
        topAreaView.setCheckboxOnClickListener(null)
        topAreaView.reset()
    }

    private fun applyDeduction(totalFeeItem: UniversalViewModel.TotalFeeItem) {
        // Only channels 119 and 177 emit anything. Channel 119 sends the item's deductionId, and
        // 177 sends the channel id itself.
        when (totalFeeItem.channelId) {
            119 -> {
                publishSubject?.onNext(UniversalMainPayIntent.TimesCardID(totalFeeItem.deductionId))
            }
            177 -> {
                publishSubject?.onNext(UniversalMainPayIntent.AddChannelID(totalFeeItem.channelId))
            }
        }
    }
    private fun cancelDeduction(totalFeeItem: UniversalViewModel.TotalFeeItem) {
        when (totalFeeItem.channelId) {
            119 -> {
                // For channel 119, cancelling sends an empty id instead of a remove intent.
                publishSubject?.onNext(UniversalMainPayIntent.TimesCardID(""))
            }
            177 -> {
                publishSubject?.onNext(UniversalMainPayIntent.RemoveChannelID(totalFeeItem.channelId))
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopAreaViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.universal_top_area_item, parent, false)
        return TopAreaViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TopAreaViewHolder, position: Int) {
        resetTopAreaView(holder.topAreaView)
        val item = items[position]
        // Example: type 7 with an item on channel 110 attaches the member card view. The safe cast
        // passes null if the bound view has another class.
        when (goodsCardType) {
            SAVE_CARD_TYPE -> {
                if (item.channelId == 119) {
                    holder.topAreaView.setPayGoodsView(payGoodsView as? UniversalPaySaveCardView)
                }
            }
            MEMBER_CARD_TYPE -> {
                if(item.channelId == 110){
                    holder.topAreaView.setPayGoodsView(payGoodsView as? UniversalPayMemberCardView)
                }
            }
            DISCOUNT_PACKAGE -> {
                if(item.channelId == 110){
                    holder.topAreaView.setPayGoodsView(payGoodsView as? UniversalPayDiscountPackageView)
                }
            }
        }
        // Without a link (or in show mode) the item uses the checkbox; otherwise a click opens the link
        if (item.linkUrl.isNullOrEmpty()||show) {
            holder.topAreaView.bindItem(
                item,
                needGone = false,
                isHourTime = goodsCardType == SAVE_CARD_TYPE
            )
            if (item.checkable && !show) {
                holder.topAreaView.setCheckboxSelected(item.selectStatus == 1)
                // Each bind of an already selected row emits the apply intent again, including
                // rebinds after scrolling.
                if(item.selectStatus == 1){
                    applyDeduction(item)
                }
                holder.topAreaView.setCheckboxOnClickListener {
                    // The direction comes from the item's stored selectStatus, which this adapter
                    // never changes. With selectStatus 1, a click cancels; with any other value,
                    // it applies.
                    val isSelect = item.selectStatus != 1
                    if (isSelect) {
                        //选中监听
                        applyDeduction(item)
                    } else {
                        cancelDeduction(item)
                    }
                    publishSubject?.onNext(
                        UniversalMainPayIntent.CheckBoxClick(
                            item.channelId,
                            isSelect
                        )
                    )
                    OmegaUtils.trackEventWithParams(
                        "kf_pay_deduction_ck",
                        hashMapOf<String, Any?>(
                            "deduction_channel" to item.channelId,
                            "deduction_status" to item.deductionStatus,
                            "brand_coupon_id" to item.brandCouponId,
                            "deduction_id" to item.deductionId,
                            "select_status" to isSelect
                        )
                    )
                }
            }
        } else {
            holder.topAreaView.bindItem(
                item,
                needGone = true,
                isHourTime = goodsCardType == SAVE_CARD_TYPE
            )
            holder.topAreaView.setCheckboxOnClickListener {
                // Example: linkUrl "u?a=1" with useReward 1 and useTimesCard 0 gives
                // "u?a=1&use_reward=1&use_save_card=0". The parameters are always joined with "&".
                val pilotUrl =
                    "${item.linkUrl}&use_reward=${useReward}&use_save_card=${useTimesCard}"
                publishSubject?.onNext(UniversalMainPayIntent.DeductionClick(pilotUrl))
                OmegaUtils.trackEventWithParams(
                    "kf_pay_deduction_ck",
                    hashMapOf<String, Any?>(
                        "deduction_channel" to item.channelId,
                        "deduction_status" to item.deductionStatus,
                        "brand_coupon_id" to item.brandCouponId,
                        "deduction_id" to item.deductionId
                    )
                )
            }
        }
        // The exposure event fires on every bind, so rows that are rebound are logged again.
        OmegaUtils.trackEventWithParams(
            "kf_pay_deduction_sw",
            hashMapOf<String, Any?>(
                "deduction_channel" to item.channelId,
                "deduction_status" to item.deductionStatus,
                "brand_coupon_id" to item.brandCouponId,
                "deduction_id" to item.deductionId
            )
        )
    }

    companion object{
        /**
         * These are the type values accepted by bindPayGoodsView.
         */
        const val SAVE_CARD_TYPE = 1
        const val MEMBER_CARD_TYPE = 7
        const val DISCOUNT_PACKAGE = 11
    }


}
