/*
 * Base home list view holder that routes message items to a subclass hook and handles click jumps.
 * bind accepts item types 3, 20, 5 and 6, casts the item data to HomeMsg and passes it to
 * handleHomeMsg. Other types throw in debuggable builds and are silently ignored otherwise. Each
 * click handler shows the message with its own jump style code and records a "home" click
 * statistic.
 */
package home.list

import android.view.View

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeListItem
import com.didi.sdk.business.core.home.util.HomeStatistics
import com.didi.sdk.business.core.msg.api.model.HomeMsg

import lj.MsgHelper

abstract class HomeListViewHolder(itemView: View) : HHHomeListAdapter.ViewHolder(itemView) {
    private val TYPE_JUMP_BUTTON = 1
    private val TYPE_JUMP_BOTTOM = 2
    private val TYPE_JUMP_CARD = 3

    final override fun bind(itemData: HomeListItem.Item, position: Int) {
        when (itemData.type) {
            3, 20, 5, 6 -> {
                // The cast throws ClassCastException if the data of a matched type is not a
                // HomeMsg.
                val msgHH = itemData.data as HomeMsg
                handleHomeMsg(msgHH)
            }
            else -> {
                if (AppInfo.instance().isDebuggable()) {
                    throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 3 or 6 or 5")
                }
            }
        }
    }

    abstract fun handleHomeMsg(msgHH: HomeMsg)

    /**
     * 展示样式为按钮的点击事件
     */
    protected open fun onJumpButtonClicked(msgHH: HomeMsg) {
        MsgHelper.showMsg(itemView.context, msgHH, TYPE_JUMP_BUTTON)
        HomeStatistics.trackMsgItemClick("home", msgHH.mStatisticsContent)
    }

    /**
     * 展示样式为Card的点击事件
     */
    protected open fun onJumpCardClicked(msgHH: HomeMsg) {
        MsgHelper.showMsg(itemView.context, msgHH, TYPE_JUMP_CARD)
        HomeStatistics.trackMsgItemClick("home", msgHH.mStatisticsContent)
    }
}
