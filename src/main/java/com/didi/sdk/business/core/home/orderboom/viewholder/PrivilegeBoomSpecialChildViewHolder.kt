/*
 * Binds each special privilege item to a card for a multitype RecyclerView adapter.
 * onCreateViewHolder inflates the card binding, and onBindViewHolder fills in the category, icon,
 * title, tags and one inflated text row per description. A click first reports the item to the
 * constructor's callback, then opens the item's url through the router when that url is not empty.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.getDimensionPixelSize2
import com.didi.sdk.tools.utils.TextUtil
import databinding.PrivilegeSpecialChildBinding
import databinding.TagItemBinding
import me.drakeet.multitype.ItemViewBinder
import tagflow.FlowTag

class PrivilegeBoomSpecialChildViewHolder(
    private val clickCallback: (item: PrivilegeListResponse.Special.Item) -> Unit
) : ItemViewBinder<PrivilegeListResponse.Special.Item, PrivilegeBoomSpecialChildViewHolder.ChildViewHolder>() {

    companion object

    class ChildViewHolder(
        val binding: PrivilegeSpecialChildBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated with attachToRoot false, because the RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChildViewHolder = ChildViewHolder(
        PrivilegeSpecialChildBinding.inflate(inflater, parent, false)
    )

    override fun onBindViewHolder(holder: ChildViewHolder, item: PrivilegeListResponse.Special.Item) {
        holder.binding.categoryName.text = item.categoryName
        holder.binding.nivOrderCategoryIcon.loadImage(item.iconUrl)
        holder.binding.title.text = item.title
        holder.binding.tagLayout.tags = item.tags as? MutableList<FlowTag>

        holder.binding.container.apply {
            // Holders are reused across items, so old description rows are cleared first;
            // otherwise rows from the previous item would pile up.
            removeAllViews()
            // Null descriptions give a size of 0 and add no rows.
            val size = item.descriptions?.size ?: 0
            item.descriptions?.forEachIndexed { index, desc ->
                val view = TagItemBinding.inflate(LayoutInflater.from(holder.itemView.context))
                view.tagText.text = desc
                // every row except the last gets a bottom spacing
                if (index < size - 1) {
                    // With three descriptions, rows 0 and 1 get the 8dp margin, while row 2 keeps
                    // the default params that addView gives it.
                    view.root.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = getDimensionPixelSize2(R.dimen._8_dp)
                    }
                }
                addView(view.root)
            }
        }

        holder.binding.root.setOnClickListener {
            // The callback runs on every click, even when the item has no url.
            clickCallback(item)
            if (!TextUtil.isEmpty(item.url)) {
                BusinessRouter.getInstance().openUrl(holder.itemView.context, item.url ?: "")
            }
        }
    }
}
