package msgholder

import android.view.View
import android.widget.TextView
import app.message.MessageReader
import com.didi.sdk.business.core.msg.api.config.MsgViewFactory
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.peltelin.driver.R
import lj.MsgHelper

/**
 * A message-box row of title and text. A click opens the message (as a bottom-area click) and
 * marks it read.
 */
open class TextMsgViewHolder(itemView: View, protected val callBack: MsgViewFactory.MsgCountCallback) :
    MsgViewHolder(itemView) {

    /**
     * Either view may be missing from a row layout; findViewById then gives null and bind leaves
     * that view alone.
     */
    private val title: TextView? = itemView.findViewById<TextView>(R.id.hh_msg_title)
    private val text: TextView? = itemView.findViewById<TextView>(R.id.hh_msg_text)

    override fun bind(msg: HomeMsg) {
        title?.text = msg.mTitle
        text?.text = msg.mText
        // A recycled row gets a new listener on each bind, so a click always acts on the message
        // bound last.
        itemView.setOnClickListener {
            MsgHelper.showMsg(it.context, msg, 2)
            MessageReader().markRead(msg.mMsgId)
        }
    }
}
