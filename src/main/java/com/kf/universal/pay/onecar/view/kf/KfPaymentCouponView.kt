/*
 * Shows a vertical list of fee and deduction rows (icon, tag, title, fee) and sends row taps
 * either to a subject of pay intents or to a URL callback. Callers set the goods view and the
 * subject, then call bindCoupons, which stores the callback, gives the list to the adapter and
 * attaches it. While binding, rows with a checkbox emit channel-specific intents through
 * dispatchIntent, and rows without one open their deduction URL through the callback. A
 * channel-110 row hosts the shared goods view, and each bind and tap logs an analytics event.
 */
package com.kf.universal.pay.onecar.view.kf

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kf.universal.base.omega.OmegaUtils
import com.kf.universal.pay.biz.model.UniversalViewModel.TotalFeeItem
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent
import com.kf.universal.pay.onecar.util.loadImage
import io.reactivex.subjects.PublishSubject

class KfPaymentCouponView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) :
    RecyclerView(context, attributeSet) {
    /**
     * Created once and reused; it is attached to the RecyclerView only when bindCoupons runs.
     */
    private val mAdapter = PaymentCouponAdapter()
    /**
     * Every emission goes through a safe call, so while this is null the intents are dropped.
     */
    private var mPublishSubject: PublishSubject<UniversalMainPayIntent>? = null
    /**
     * Read at bind time, so it must be set before bindCoupons for a channel-110 row to show it.
     */
    private var mGoodsView: View? = null
    private var itemClickCallback: ((String) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    fun setGoodsView(goodsView: View?) {
        mGoodsView = goodsView
    }

    fun setPublishSubject(publishSubject: PublishSubject<UniversalMainPayIntent>?) {
        mPublishSubject = publishSubject
    }

    /**
     * setData only swaps the list reference and sends no change notification. Reassigning the
     * adapter afterwards is what makes the list re-read the new data.
     */
    fun bindCoupons(list: List<TotalFeeItem>, callback: ((String) -> Unit)) {
        itemClickCallback = callback
        mAdapter.setData(list)
        adapter = mAdapter
    }

    inner class PaymentCouponAdapter : RecyclerView.Adapter<PaymentCouponViewHolder>() {

        /**
         * Null until the first setData, so getItemCount reports 0 before then.
         */
        private var dataList: List<TotalFeeItem>? = null

        fun setData(list: List<TotalFeeItem>) {
            dataList = list
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PaymentCouponViewHolder {
            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.kf_payment_coupon_item_view, parent, false)
            return PaymentCouponViewHolder(inflate)
        }

        override fun getItemCount(): Int {
            return dataList?.size ?: 0
        }

        override fun onBindViewHolder(holder: PaymentCouponViewHolder, position: Int) {
            // getOrNull turns an out-of-range position into null. bindItem then leaves the row
            // untouched, but trackSwitch still logs an event with all-null values.
            val item = dataList?.getOrNull(position)
            holder.bindItem(item)
            // Runs on every bind, including rebinds while scrolling, so one item can be logged
            // more than once.
            trackSwitch(item)
        }
    }

    inner class PaymentCouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! calls require the item layout to contain all seven ids; otherwise creating the
         * holder throws.
         */
        private val goodsContainer = itemView.findViewById<FrameLayout>(R.id.item_goods_container)!!
        private val icon = itemView.findViewById<ImageView>(R.id.item_coupon_icon)!!
        private val title = itemView.findViewById<TextView>(R.id.item_coupon_title)!!
        private val tagIcon = itemView.findViewById<ImageView>(R.id.item_coupon_tag)!!
        private val fee = itemView.findViewById<TextView>(R.id.item_coupon_fee)!!
        private val checkBox = itemView.findViewById<ImageView>(R.id.item_coupon_select)!!
        private val arrow = itemView.findViewById<ImageView>(R.id.item_coupon_arrow)!!
        fun bindItem(item: TotalFeeItem?) {
            item ?: return
            loadImage(itemView.context, item.iconUrl, icon)
            loadImage(itemView.context, item.tagUrl, tagIcon)
            title.text = item.title
            fee.text = item.fee
            if (item.showCheckBox) {//有checkBox
                checkBox.visibility = View.VISIBLE
                // Because this runs on every bind, a selected row re-emits its channel intent each
                // time it is bound.
                val selected = item.isSelected()
                checkBox.isSelected = selected
                if (selected) {
                    dispatchIntent(item, true)
                }
                // The branch below clears the click listener when the deduction URL is blank, so a
                // recycled holder does not fire the earlier item's listener.
                itemView.setOnClickListener {
                    // The new state is the negation of the value captured at bind time. For
                    // example, if a row was bound as selected, a tap sends false: channel 177 gets
                    // RemoveChannelID, channel 119 gets TimesCardID(""), and then
                    // CheckBoxClick(channel, false) follows. The checkbox image itself is not
                    // changed here.
                    val media = !selected
                    dispatchIntent(item, media)
                    mPublishSubject?.onNext(UniversalMainPayIntent.CheckBoxClick(item.channel, media))
                    trackCheck(item,media)
                }
            } else {//无checkBox
                checkBox.visibility = View.INVISIBLE
                val url = item.deductionURL
                if (url.isNullOrBlank().not()) {
                    arrow.visibility = View.VISIBLE
                    itemView.setOnClickListener {
                        // Reads deductionURL again when tapped, and logs the click with a null
                        // select_status.
                        itemClickCallback?.invoke(item.deductionURL)
                        trackCheck(item)
                    }
                } else {
                    arrow.visibility = View.INVISIBLE
                    itemView.setOnClickListener(null)
                }
            }

            //goods
            val goodsView = mGoodsView
            // Both conditions are required; any other row collapses the container with GONE
            // instead of leaving blank space.
            if (item.channel == 110 && goodsView != null) {
                // A View has one parent; the shared goods view is detached from any earlier
                // parent before it is added here, so the last bound channel-110 row shows it.
                goodsContainer.removeAllViews()
                (goodsView.parent as? ViewGroup)?.removeView(goodsView)
                goodsContainer.addView(
                    goodsView, RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                )
                goodsContainer.visibility = View.VISIBLE
            } else {
                goodsContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Only channels 177 and 119 produce an intent; any other channel emits nothing.
     */
    private fun dispatchIntent(item: TotalFeeItem, selected: Boolean) {
        when (item.channel) {
            177 -> {
                val selectMedia = if (selected) {
                    UniversalMainPayIntent.AddChannelID(item.channel)
                } else {
                    UniversalMainPayIntent.RemoveChannelID(item.channel)
                }
                mPublishSubject?.onNext(selectMedia)
            }
            119 -> {
                // Deselecting sends an empty id instead of the item's deductionId.
                val intent = UniversalMainPayIntent.TimesCardID(if (selected) item.deductionId else "")
                mPublishSubject?.onNext(intent)
            }
        }
    }
    /**
     * 埋点
     */
    private fun trackCheck(item: TotalFeeItem, isCurSelect: Boolean? = null) {
        // select_status stays null for URL-row taps, because those calls omit isCurSelect.
        val argsCk = hashMapOf<String, Any?>(
            "deduction_channel" to item.channel,
            "deduction_status" to item.status,
            "brand_coupon_id" to item.brandCouponId,
            "deduction_id" to item.deductionId,
            "select_status" to isCurSelect
        )
        OmegaUtils.trackEventWithParams("kf_pay_deduction_ck", argsCk)
    }
    private fun trackSwitch(item: TotalFeeItem?) {
        // The item is nullable here, so a missing item yields a map whose four values are all
        // null.
        val argsSw = hashMapOf<String, Any?>(
            "deduction_channel" to item?.channel,
            "deduction_status" to item?.status,
            "brand_coupon_id" to item?.brandCouponId,
            "deduction_id" to item?.deductionId
        )
        OmegaUtils.trackEventWithParams("kf_pay_deduction_sw", argsSw)
    }
}
