/*
 * Shows one home message card in the home list and routes taps on it. `create` inflates the layout
 * and applies the card styling once through `bindStyle`. After that, each `handleHomeMsg` call
 * stores the message and fills the title, content, time, tips and button. It then adjusts the
 * title layout based on which of those views ended up visible. Clicks on the card or the button go
 * to the jump handlers along with the stored message, so a message must be bound before any tap.
 */
package home.list

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import annotations.PublicApi
import background.BackgroundUtil
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardContentView
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardTitleView
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.getDimensionPixelSize2
import com.peltelin.driver.util.ScreenAdapter
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.TimeUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.google.gson.JsonParser
import gradient.GradientConfig

open class HomeNormalNewMsgViewHolder(itemView: View) : HomeListViewHolder(itemView), View.OnClickListener {

    private val _msgContainerView = itemView.findViewById<RelativeLayout>(R.id.msg_card_container)!!
    private val _msgBgImgView = itemView.findViewById<ImageView>(R.id.msg_bg_image_view)!!
    private val _labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)!!
    private val _titleView = itemView.findViewById<HomeMsgCardTitleView>(R.id.msg_card_title_view)!!
    private val _contentView = itemView.findViewById<HomeMsgCardContentView>(R.id.msg_card_content_view)!!
    private val _tipsTextView = itemView.findViewById<KfTextView>(R.id.msg_card_tips_view)!!
    private val _timeTextView = itemView.findViewById<KfTextView>(R.id.tv_time)!!
    /**
     * The button's `apply` block registers this holder as the click listener for both the button
     * and the whole item view, so `onClick` receives taps from either.
     */
    private val _btn = itemView.findViewById<KfTextView>(R.id.tv_btn)!!.apply {
        setOnClickListener(this@HomeNormalNewMsgViewHolder)
        itemView.setOnClickListener(this@HomeNormalNewMsgViewHolder)
    }

    companion object {

        /**
         * These are the title's maximum widths in ems: the smaller one is used when the action
         * button is visible, the larger one when it is hidden.
         */
        private const val TITLE_MAX_EMS_10 = 10
        private const val TITLE_MAX_EMS_16 = 16
        private const val TITLE_MAX_EMS_28 = 16

        @JvmStatic
        @PublicApi
        val LAYOUT_ID = R.layout.hh_home_layout_normal_msg_cardview

        /**
         * Passing false for attachToRoot leaves attaching the view to the adapter. Styling runs
         * here once per holder, not on every bind.
         */
        fun create(layoutInflater: LayoutInflater, root: ViewGroup?): HHHomeListAdapter.ViewHolder {
            val view = layoutInflater.inflate(LAYOUT_ID, root, false)
            val newVh = HomeNormalNewMsgViewHolder(view).apply { bindStyle() }
            return newVh
        }

    }

    fun bindStyle() {
        // When home messages are disabled, the card keeps the layout's own styling, including the
        // background image.
        if (!ActivityHostApi.getInstance().isHomeMsgEnabled()) {
            return
        }

        // 不使用background img
        _msgBgImgView.isGone = true

        val context: Context = AppInfo.getInstance().appContext
        // 颜色
        _timeTextView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))
        _tipsTextView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))
        // 背景图
        val bgGradientConfig = GradientConfig.Builder()
                .setCornerRadius(12)
                .setStrokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7))
                .setStrokeWidth(1)
                .setStartColor(ContextCompat.getColor(context, R.color.color_FFF9E5))
                .setEndColor(ContextCompat.getColor(context, R.color.color_FEFCF7))
                .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                .build()
        // Gives the container a 12-radius rounded card with a 1-width stroke and a top-to-bottom
        // gradient from the start color to the end color.
        BackgroundUtil.setGradientBackground(
                _msgContainerView,
                R.drawable.hh_home_shape_home_msg_card_bg,
                false,
                bgGradientConfig
        )
        BackgroundUtil.setButtonBackground(
                _btn,
                R.drawable.hh_home_shape_home_msg_card_btn_bg,
                false,
                2,
                ContextCompat.getColor(context, R.color.color_FA8002),
                ContextCompat.getColor(context, R.color.color_FA8002)
        )
    }

    /**
     * The push time is in seconds and is multiplied by 1000 for the formatter, so 1700000000
     * becomes 1700000000000 ms. Zero or negative times hide the time view.
     */
    private fun bindTime(timeInSeconds: Long): KfTextView {
        val timeString = if (timeInSeconds > 0) {
            TimeUtils.formatTime(timeInSeconds * 1000, "MM月dd日 HH:mm")
        } else {
            null
        }
        _timeTextView.run {
            if (timeString != null) {
                text = timeString
                isVisible = true
            }
            else {
                isGone = true
            }
        }
        return _timeTextView
    }

    /**
     * Reads the tips text from the "third_text" key of the message's JSON extend value. Any
     * failure (value not parseable as an object, key missing, value not a string) is caught by
     * `runCatching`, gives null and hides the tips view. For example, {} hides it and
     * {"third_text":"abc"} shows abc.
     */
    private fun bindExtendText(msgHH: HomeMsg) {
        val tipsText = runCatching {
            val jsonObject = JsonParser().parse(msgHH.mExtendValue).asJsonObject
            jsonObject.get("third_text").asString
        }.getOrNull()
        _tipsTextView.run {
            if (tipsText != null && !TextUtil.isEmpty(tipsText)) {
                text = tipsText
                isVisible = true
            }
            else {
                isGone = true
            }
        }
    }

    /**
     * A null button or a button with empty text hides the button view.
     */
    private fun bindButton(btnInfo: HomeMsg.ActionButton?): KfTextView {
        val btnTitle = btnInfo?.mText
        _btn.run {
            if (btnTitle != null && !TextUtil.isEmpty(btnTitle)) {
                text = btnTitle
                isVisible = true
            }
            else {
                isGone = true
            }
        }
        return _btn
    }

    /**
     * Depends on the visibility set by `bindTime` and `bindButton`, so it must run after them. A
     * visible button hides the time, even if `bindTime` had just shown it, and narrows the title.
     * The title's top margin is 20dp when the label is gone and 15dp otherwise.
     */
    private fun updateTitleLayout() {
        if (_btn?.isVisible == true) {
            if (_timeTextView.isVisible) {
                _timeTextView.isGone = true
            }
            _titleView.setMaxEms(TITLE_MAX_EMS_10)
        }
        else {
            _titleView.setMaxEms(TITLE_MAX_EMS_16, TITLE_MAX_EMS_16, TITLE_MAX_EMS_16)
        }
        if (_labelView.visibility == View.GONE) {
            ScreenAdapter.setMarginTop(_titleView, getDimensionPixelSize2(R.dimen._20_dp))
        }
        else {
            ScreenAdapter.setMarginTop(_titleView, getDimensionPixelSize2(R.dimen._15_dp))
        }
    }

    /**
     * Holds the last bound message. It is compared in `handleHomeMsg` to skip rebinding and read
     * by `onClick`.
     */
    private var _msg: HomeMsg? = null

    override fun handleHomeMsg(msgHH: HomeMsg) {
        // If the same message arrives again (by equals), all views keep their current state and
        // nothing is rebound.
        if (_msg == msgHH) {
            return
        }
        _msg = msgHH

        _titleView.setTitle(msgHH.mTitle, msgHH.mSubTitle)
        if ((msgHH.mSource == "kfdriver_location_permission_home_msg")
                || (msgHH.mSource == "hh_home_float_permission_home_msg")) {
            _contentView.setTextLineAutoAdjust(1)//自适应只显示1行
        } else {
            // A recycled holder drops the one-line mode for messages from other sources.
            _contentView.setTextLineAutoAdjust(Int.MAX_VALUE)
        }
        _contentView.setContent(msgHH.mText, msgHH.mSubText)

        // 时间
        bindTime(msgHH.mPushTimeInSeconds)

        // 用extendText显示tips
        bindExtendText(msgHH)

        // button
        bindButton(msgHH.mActionButton)

        // Runs last because it reads the visibility that the bind steps above just set.
        updateTitleLayout()
    }

    override fun onClick(v: View) {
        // Matches the tapped view by id, and the first matching branch wins.
        when(v.id) {
            // Both branches force-unwrap _msg, so a click before the first handleHomeMsg call throws;
            // itemView and the button are the only views registered with this listener.
            itemView.id -> onJumpCardClicked(_msg!!)
            _btn.id -> onJumpButtonClicked(_msg!!)
        }
    }

}
