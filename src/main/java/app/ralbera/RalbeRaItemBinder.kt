/*
 * Binds each state item of a multitype list to a row showing its title and an amount formatted
 * with the app's currency unit. onCreateViewHolder inflates the row layout once per holder, and
 * onBindViewHolder fills it for each item and reports an exposure.
 */
package app.ralbera

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.TextUtil

import dl.WelroFenModel
import el.RalbeRaItemBinding
import tracking.EventTracker

import me.drakeet.multitype.ItemViewBinder

class RalbeRaItemBinder(private val mContext: Context) :
    ItemViewBinder<WelroFenModel.StateItem, RalbeRaItemBinder.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, item: WelroFenModel.StateItem) {
        // Runs on every bind, so a row scrolled back into view reports exposure again.
        EventTracker.trackExposure(1, item.id)

        holder.binding.run {
            titleView.text = item.title
            amountView.text =
                TextUtil.formatAmount(
                    item.amount,
                    AppInfo.getInstance().currencyUnit
                )

            // isEmpty treats null as empty, so a missing actionInfo or title hides the button.
            if (!TextUtils.isEmpty(item.actionInfo?.title)) {
                actionButton.run {
                    visibility = View.VISIBLE
                    setTextColor(resources.getColor(R.color.color_333333))
                    text = item.actionInfo?.title
                    setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)

                    // Open the action's link when present, then report the click
                    setOnClickListener {
                        // A click with no URL still reaches the click report below.
                        if (!TextUtils.isEmpty(item.actionInfo?.url)) {
                            item.actionInfo?.url?.let {
                                BusinessRouter.getInstance()
                                    .jumpUrl(mContext, it)
                            }
                        }

                        EventTracker.trackClick(
                            1,
                            item.id,
                            item.actionInfo?.title ?: ""
                        )
                    }
                }
            } else {
                // Holders are reused, so the button must be hidden explicitly after an earlier
                // item showed it.
                actionButton.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemViewHolder {
        // Not attached here because RecyclerView adds the row to the parent itself.
        val binding = RalbeRaItemBinding.inflate(inflater, parent, false)

        return ItemViewHolder(binding)
    }

    class ItemViewHolder(val binding: RalbeRaItemBinding) : RecyclerView.ViewHolder(binding.root)
}
