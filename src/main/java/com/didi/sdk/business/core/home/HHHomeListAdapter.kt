/*
 * Holds the home list rows and binds each one through its holder. setMessages replaces every row
 * with one TYPE_MSG item per message and redraws the whole list. Each view type gets a
 * HomeNormalNewMsgViewHolder, whose bind receives the item and its position.
 */
package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeListItem
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import home.list.HomeNormalNewMsgViewHolder

/** The home list: the driver's messages, each shown as a message card. */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.ViewHolder>() {
    private val items = mutableListOf<HomeListItem.Item>()

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: HomeListItem.Item, position: Int)
    }

    fun setMessages(messages: List<HomeMsg>) {
        items.clear()
        // mapTo appends to the list just cleared and keeps the message order; an empty list leaves
        // no rows.
        messages.mapTo(items) { HomeListItem.Item(TYPE_MSG, it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Rows come only from setMessages, so this is always TYPE_MSG.
     */
    override fun getItemViewType(position: Int) = items[position].type

    /**
     * viewType is ignored, so every row gets the same kind of holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HomeNormalNewMsgViewHolder.create(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position], position)

    private companion object {
        const val TYPE_MSG = 3
    }
}
