/*
 * Creates message view holders by view type and passes each one a callback for reporting message
 * counts.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import msgcount.MsgCount

interface MsgViewFactory {

    fun createViewHolder(parent: ViewGroup, viewType: Int, callBack: MsgCountCallback) : MsgViewHolder?

    interface MsgCountCallback {
        fun onMsgCount(msgCount: MsgCount)
    }
}
