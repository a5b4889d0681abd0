/*
 * Renders each state item in a multitype RecyclerView list as a row with a title, a description
 * and an action button. onCreateViewHolder inflates one binding per holder, and onBindViewHolder
 * fills it for each item, logging an exposure on bind and a click on tap.
 */
package ralbera.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.ActivityStateUtils
import com.didi.sdk.tools.widgets.KfTextView
import model.StateDetectModel
import databinding.StateDetectionItemBinding
import tracking.EventTracker
import me.drakeet.multitype.ItemViewBinder

/**
 * 描述：列表
 */
class RalbeRaBinder : ItemViewBinder<StateDetectModel.StateItem, RalbeRaBinder.StateViewHolder>() {

    /**
     * Holds the binding so each bind reaches the row's views directly.
     */
    class StateViewHolder(val binding: StateDetectionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        StateViewHolder(StateDetectionItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: StateViewHolder, item: StateDetectModel.StateItem) {
        /**
         * Runs on every bind, so a rebound or recycled row logs its exposure again.
         */
        EventTracker.trackExposure(1, item.id)
        holder.binding.apply {
            titleView.text = item.title
            descView.text = item.subtitle

            actionButton.apply {
                visibility = View.VISIBLE
                setTextColor(resources.getColor(R.color.white))
                // When action is null the button still shows, with empty text.
                text = item.action?.text
                this.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                setOnClickListener {
                    ActivityStateUtils.start(ActivityHostApi.getInstance().appContext, null)
                    // 点击埋点带上条目的 id 和按钮文字
                    EventTracker.trackClick(1, item.id, item.action?.text ?: "")
                }
            }
        }

    }
}
