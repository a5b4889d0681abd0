/*
 * Binds one offline-status item into a RecyclerView row for the multitype adapter: a title, an
 * optional location block with up to three labels and a list of feature rows, and a tip text that
 * acts as a go-offline button. Each bind logs a show event with the item's position and rebuilds
 * the label and feature containers from scratch. Tapping the tip, unless throttled, calls
 * goOffline while online and then passes 10 to the callback, and logs a click event. Feature rows
 * with bubble text show an icon that opens an anchored popup and logs a click.
 */
package ralbera.hotblock

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.foundation.tools.getColorRes
import com.didi.sdk.foundation.tools.getDimensionPixelSize2
import com.didi.sdk.foundation.tools.parseColorOrDefault
import com.didi.sdk.foundation.tools.setGradientStyle
import procedure.ui.ClickThrottle
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.GuidePop
import databinding.ItemExtInfoBinding
import databinding.ItemLabelBinding
import databinding.ItemOfflineBinding
import me.drakeet.multitype.ItemViewBinder
import model.OfflineStatusData
import tracker.StateDetectionTracker

/**
 * The callback gets an int code; in this file the only value passed is 10, sent right after
 * goOffline is called.
 */
class DriverListenStatusOfflineInHotBlockViewBinder(
        private val callback: (Int) -> Unit
) : ItemViewBinder<OfflineStatusData.Item, DriverListenStatusOfflineInHotBlockViewBinder.BindingViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        val binding = ItemOfflineBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, item: OfflineStatusData.Item) {
        // Show tracking runs on every bind, so a row that is scrolled back into view is reported
        // again.
        StateDetectionTracker.trackShow(1, item.position)
        holder.binding.apply {
            tvTitle.text = item.title
            item.location?.let {
                tvLocationName.text = it.name
                locationLeftIcon.loadImage(it.leftIconUrl)
                tvLocationRight.text = it.rightText
                locationRightIcon.loadImage(it.rightIconUrl)
                it.features?.let { features ->
                    bindFeatures(
                        llFeatures, features,
                        item.position, item.tip?.text ?: ""
                    )
                }
                it.labels?.let { labels ->
                    bindLabels(
                        llLabels,
                        labels
                    )
                }
            }
            tvTip.text = item.tip?.text
            // Each bind sets a new listener in place of the old one, so a reused holder always
            // acts on its current item.
            tvTip.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // ClickThrottle drops rapid repeat taps; only a tap that passes it can go
                    // offline and be tracked.
                    if (!ClickThrottle.isRepeatClick()) {
                        // The offline request and the callback happen only while online, but the
                        // click is still tracked when already offline.
                        if (OnlineStateBusinessService.getInstance().isOnline) {
                            OnlineStateBusinessService.getInstance().goOffline()
                            callback(10)
                        }
                        StateDetectionTracker.trackClick(
                            1,
                            item.position,
                            item.tip?.text ?: ""
                        )
                    }
                }
            })
        }
    }

    /**
     * The holder keeps the generated binding so bind code can reach child views without lookups.
     */
    class BindingViewHolder(
            val binding: ItemOfflineBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private fun bindLabels(
            parent: LinearLayout,
            recommendLabels: List<OfflineStatusData.Item.Location.Label?>
    ) {
        //一次刷新避免重复添加布局
        parent.removeAllViews()
        if (recommendLabels.isNullOrEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE
        recommendLabels.forEachIndexed { index, label ->
            if (label == null) return
            // Only indexes 0 to 2 are inflated, so at most three labels show; any later labels are
            // ignored.
            if (index <= 2) {
                val labelView = ItemLabelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
                labelView.text = label.text
                // The text color falls back to the color_666666 resource when the label's color
                // string gives no color.
                labelView.setTextColor(label.textColor.parseColorOrDefault(R.color.color_666666.getColorRes()))
                //创建背景
                label.bgColor.let {
                    val color = it.parseColorOrDefault(R.color.color_14666666.getColorRes())
                    val radius = getDimensionPixelSize2(R.dimen._10_dp).toFloat()
                    // Passing the same color for both gradient ends gives a solid fill, and all
                    // four corners use the _10_dp radius.
                    labelView.background = GradientDrawable().setGradientStyle(
                        color,
                        color,
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        radius,
                        radius,
                        radius,
                        radius
                    )
                }

                val params = labelView.layoutParams as? ViewGroup.MarginLayoutParams
                // Labels after the first get a _6_dp left margin to space them in a row, while the
                // first sits flush.
                if (index > 0) {
                    params?.leftMargin = getDimensionPixelSize2(R.dimen._6_dp)
                    labelView.layoutParams = params
                }
                parent.addView(labelView)
            }
        }
    }

    private fun bindFeatures(
            parent: LinearLayout,
            extInfoList: List<OfflineStatusData.Item.Location.Feature?>,
            subType: Int,
            text: String
    ) {
        //一次刷新避免重复添加布局
        parent.removeAllViews()
        if (extInfoList.isNullOrEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE
        // Unlike labels, every feature is added as a row, with no cap on the count.
        extInfoList.forEachIndexed { index, feature ->
            if (feature == null) return
            val extInfoView =
                ItemExtInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            extInfoView.apply {

                tvTitle.text = feature.text
                // The subtitle is set only when subText is non-empty; otherwise it keeps what the
                // freshly inflated layout holds.
                if (!TextUtil.isEmpty(feature.subText)) {
                    tvSubtitle.text = feature.subText
                    tvSubtitle.setTextColor(feature.subTextColor.parseColorOrDefault(R.color.color_666666.getColorRes()))
                }
                // The icon shows only when there is bubble text for it to open; an icon URL alone
                // is not enough.
                if (!feature.bubbleText.isNullOrEmpty()) {
                    ivIcon.visibility = View.VISIBLE
                    ivIcon.loadImage(feature.iconUrl)
                    extInfoView.ivIcon.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            showBubble(feature.bubbleText, extInfoView.ivIcon)
                            StateDetectionTracker.trackClick(
                                1,
                                subType,
                                text
                            )
                        }
                    })
                } else {
                    ivIcon.visibility = View.GONE
                }
            }

            val params = extInfoView.root.layoutParams as? ViewGroup.MarginLayoutParams
            // Rows after the first get a _4_dp top margin so they stack with a gap.
            if (index > 0) {
                params?.topMargin = getDimensionPixelSize2(R.dimen._4_dp)
            }
            // The params are passed to addView so that the margin set above takes effect.
            parent.addView(extInfoView.root, params)
        }
    }

    private fun showBubble(bubbleText: String?, anchorView: View) {
        // Null or empty text shows no popup at all.
        if (TextUtil.isEmpty(bubbleText)) {
            return
        }
        // The anchor's screen x goes to showAt as its last argument, and the popup sits below the
        // anchor, centered, shifted by the __6_dp dimension.
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        GuidePop.Builder()
            .text(bubbleText)
            .setOutsideTouchable(true)
            .setMaxWidth(getDimensionPixelSize2(R.dimen._198_dp))
            .setAutoDismiss(true)
            .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .setYOffset(0)
            .create(anchorView.context)
            .showAt(
                anchorView, 0,
                getDimensionPixelSize2(R.dimen.__6_dp),
                location[0]
            )
    }
}
