package msgholder

import android.view.View
import com.didi.sdk.business.core.msg.api.config.MsgViewFactory
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import lj.MsgHelper

/** A message-box row of a voice message: a long press speaks it again. */
class SpeakerMsgViewHolder(itemView: View, callBack: MsgViewFactory.MsgCountCallback) :
    TextMsgViewHolder(itemView, callBack) {

    override fun bind(msg: HomeMsg) {
        super.bind(msg)
        itemView.setOnLongClickListener {
            MsgHelper.dispatchMsgVoice(msg)
            // Returning true consumes the long press, so the row's click listener does not also
            // fire after it.
            true
        }
    }
}
