package msgholder

import android.view.View
import com.didi.sdk.business.core.msg.api.config.MsgViewFactory

/** A message-box row of a service notice: title and text. */
class ServiceNoticeViewHolder(itemView: View, callBack: MsgViewFactory.MsgCountCallback) :
    TextMsgViewHolder(itemView, callBack)
