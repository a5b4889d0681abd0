package msgholder

import android.view.View
import com.didi.sdk.business.core.msg.api.config.MsgViewFactory

/** A message-box row of an image message: its title and text (the message carries no picture URL). */
class ImageMsgViewHolder(itemView: View, callBack: MsgViewFactory.MsgCountCallback) :
    TextMsgViewHolder(itemView, callBack)
