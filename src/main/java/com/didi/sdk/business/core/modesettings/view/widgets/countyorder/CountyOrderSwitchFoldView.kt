/*
 * Shows a tappable row with a county-order title; a tap opens the region's URL through
 * BusinessRouter. The layout is inflated into this view in init. bindSwitchInfo then sets the
 * row's visibility, text and click handling from the given region.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.foundation.tools.setTextOrHide
import procedure.ui.ClickThrottle
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import annotation.Keep2

class CountyOrderSwitchFoldView @Keep2
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private val mTitleTv: KfTextView

    init {
        val rootView = LayoutInflater.from(context).inflate(
                R.layout.hh_modesettings_layout_county_order_switch_fold, this)
        // The !! throws at construction if the inflated layout lacks the title view.
        mTitleTv = rootView.findViewById<KfTextView>(R.id.county_order_switch_fold_title_tv)!!
    }

    fun bindSwitchInfo(switchInfo: CountyOrder.CountyRegion?) {
        // A null region or a null isVisible passes the first check, since null != false.
        // Visibility then rests on the title check, and failing either check sets the row to GONE.
        if ( switchInfo?.isVisible != false && !TextUtil.isEmpty(switchInfo?.info?.title)) {
            visibility = View.VISIBLE
            mTitleTv.setTextOrHide(switchInfo?.info?.title)
            // Each bind replaces the previous listener, so a tap uses the region from the latest
            // bind.
            setOnClickListener {
                // Taps that ClickThrottle reports as repeats are ignored.
                if (ClickThrottle.isRepeatClick()) {
                    return@setOnClickListener
                }
                // A missing or empty URL makes the tap do nothing.
                switchInfo?.info?.url?.takeIf { url -> !TextUtil.isEmpty(url) }?.let { url ->
                    BusinessRouter.getInstance().openUrl(context, url)
                }
            }
        } else {
            visibility = View.GONE
        }
    }
}
