/*
 * Builds list view holders for the message box based on view type. Each known type inflates its
 * own layout and wraps it in the matching holder. The holder receives the count callback passed
 * in.
 */
package msgbox.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.MsgViewFactory
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder
import com.peltelin.driver.R
import msgholder.ImageMsgViewHolder
import msgholder.ServiceNoticeViewHolder
import msgholder.SpeakerMsgViewHolder
import msgholder.TextMsgViewHolder

class MsgViewHolderFactory : MsgViewFactory {

    override fun createViewHolder(
        parent: ViewGroup, viewType: Int, callBack: MsgViewFactory.MsgCountCallback
    ): MsgViewHolder? {
        // The view types are 0 for text, 1 for speaker, 2 for image and 3 for service notice. Any
        // other value returns null, so callers must not rely on getting a holder for unknown
        // types.
        return when (viewType) {
            0 -> {
                // Inflating with parent but attachToRoot false applies the parent's layout params
                // without adding the view. The list attaches the view itself later.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                TextMsgViewHolder(itemView, callBack)
            }

            1 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false)
                SpeakerMsgViewHolder(itemView, callBack)
            }

            2 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_image, parent, false)
                ImageMsgViewHolder(itemView, callBack)
            }

            3 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false)
                ServiceNoticeViewHolder(itemView, callBack)
            }

            else -> null
        }
    }
}
