/*
 * Base class of the message-box rows; each subclass fills its views from one HomeMsg in bind.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/** A row of the message box. */
abstract class MsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(msg: HomeMsg)
}
