/*
 * Binds StateDetectItem rows into a RecyclerView list, showing a title, a locale-formatted
 * timestamp and action text. Tapping the action, unless throttled, saves the row's adapter
 * position, registers a shared ad listener and logs a click. When the ad reports shown, a success
 * toast appears and the saved position goes to the constructor's callback. The click handler and
 * the listener share pendingPosition, which either ad outcome clears, so each click delivers at
 * most one position.
 */
package welrofen

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.toast.ToastUtil
import procedure.ui.ClickThrottle
import com.didi.sdk.tools.utils.TextUtil
import databinding.ItemStateDetectBinding
import me.drakeet.multitype.ItemViewBinder
import model.StateDetectModel.StateDetectItem
import ads.AdListener
import ads.AdManager
import tracking.EventTracker

class WelroFenBinder(val callback: (Int) -> Unit) : ItemViewBinder<StateDetectItem, WelroFenBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemStateDetectBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectItem) {
        // Runs on every bind, so a row scrolled back into view is tracked again.
        EventTracker.trackExposure(0, item.id)

        val binding = holder.binding
        binding.title.text = item.title
        binding.subtitle.text = TextUtil.formatTime(item.timestamp, AppInfo.getInstance().getLocale())
        // A null info leaves the action text null, and the click log then sends an empty string.
        binding.action.text = item.info?.text

        binding.action.setOnClickListener {
            // Ignore rapid repeated clicks
            if (!ClickThrottle.isRepeatClick()) {
                // The position is read at click time. It can be NO_POSITION, which onAdShown
                // ignores.
                runAfterAd(holder.adapterPosition)
                EventTracker.trackClick(0, item.id, item.info?.text ?: "")
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectItem, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, item, payloads)
    }

    /**
     * Holds one slot per binder, so a second click before the ad shows overwrites the first row.
     * Clicking row 2 and then row 5 delivers only 5.
     */
    private var pendingPosition = RecyclerView.NO_POSITION

    private val adCallback = object : AdListener.Callback {
        override fun onAdFailed(activity: Activity?) {
            pendingPosition = RecyclerView.NO_POSITION
        }

        override fun onAdShown(activity: Activity?) {
            val position = pendingPosition
            if (position == RecyclerView.NO_POSITION) return
            pendingPosition = RecyclerView.NO_POSITION
            ToastUtil.showInfoRes(R.string.hh_state_detection_new_state_detect_message_notify_success)
            // Clicking row 3 and then seeing the ad shown calls callback(3).
            callback.invoke(position)
        }
    }

    /**
     * Callback fires only when an ad is shown. A failed ad leaves the item untouched, with no
     * toast. Each click passes the same listener, so one the ad SDK kept from an earlier click
     * finds no pending position and does nothing.
     */
    private fun runAfterAd(position: Int) {
        pendingPosition = position
        AdManager.getInstance().addListener(adCallback)
    }

    class ViewHolder(val binding: ItemStateDetectBinding) : RecyclerView.ViewHolder(binding.root)

}
