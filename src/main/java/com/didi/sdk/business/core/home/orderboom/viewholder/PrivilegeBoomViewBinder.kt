/*
 * Shows privilege items in a multitype RecyclerView list. onCreateViewHolder inflates the item
 * layout binding, and onBindViewHolder fills in the title, highlight and description text and sets
 * up a row click. A click first passes the item to the caller's callback, then opens its jump
 * scheme through the router if that scheme is not empty.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.getColorRes
import com.didi.sdk.tools.utils.TextUtil
import me.drakeet.multitype.ItemViewBinder
import databinding.ItemPrivilegeBinding

class PrivilegeBoomViewBinder(private val clickCallback : (PrivilegeListResponse.Data.Privilege) -> Unit) : ItemViewBinder<PrivilegeListResponse.Data.Privilege, PrivilegeBoomViewBinder.PrivilegeViewHolder>() {
    override fun onBindViewHolder(holder : PrivilegeViewHolder, item : PrivilegeListResponse.Data.Privilege) {
        holder.binding.titleView.text = item.title
        // The highlight and description are formatted the same way, with the same size argument
        // and color.
        holder.binding.highlightView.text = TextUtil.formatText(item.highlightText,24, HIGHLIGHT_COLOR,true)
        holder.binding.descView.text = TextUtil.formatText(item.desc,24, HIGHLIGHT_COLOR,true)
        // The listener is set again on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.binding.root.setOnClickListener {
            clickCallback.invoke(item)
            if (!TextUtil.isEmpty(item.jumpUrl)) {
                BusinessRouter.getInstance().openScheme(holder.itemView.context, item.jumpUrl ?: "")
            }
        }
    }

    override fun onCreateViewHolder(inflater : LayoutInflater, parent : ViewGroup) : PrivilegeViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val root = ItemPrivilegeBinding.inflate(inflater, parent, false)
        return PrivilegeViewHolder(root)
    }

    class PrivilegeViewHolder(val binding : ItemPrivilegeBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * The color is looked up once, when the companion object first loads, and every binder
         * instance uses it.
         */
        private val HIGHLIGHT_COLOR = R.color.color_FA6528.getColorRes()
    }
}
