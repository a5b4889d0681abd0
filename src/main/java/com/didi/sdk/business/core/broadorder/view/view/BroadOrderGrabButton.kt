/*
 * Draws a pill-shaped grab-order badge from a BroadOrder.GrabButtonSuspension. The constructor
 * inflates the layout and looks up its views once. bindSuspension then either hides the badge or
 * fills in its text, optional icon and left-to-right gradient background. Each call resets the
 * container and icon visibility, so it can be called again for a new order.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.didi.sdk.business.core.broadorder.R
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.tools.utils.ktx.setGradientWithCorners
import com.didi.sdk.tools.utils.ktx.setTextAndVisibility
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

class BroadOrderGrabButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mTitle: KfTextView
    private val mImg: NetImageView
    private val mLl: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_broadorder_order_grab_btn, this)
        // The !! calls throw during construction if the inflated layout lacks any of these ids.
        mTitle = findViewById<KfTextView>(R.id.tv_broad_order_grab)!!
        mImg = findViewById<NetImageView>(R.id.iv_broad_order_grab)!!
        mLl = findViewById<LinearLayout>(R.id.mLl_broad_order_grab)!!
    }

    fun bindSuspension(suspension: BroadOrder.GrabButtonSuspension?) {
        if (suspension == null ||
                suspension.grabButtonSuspensionText.isNullOrEmpty()) {
            mLl.visibility = View.GONE
            return
        }
        // Copies this view's own visibility instead of forcing VISIBLE, so the badge stays hidden
        // while the button itself is hidden.
        mLl.visibility = visibility
        mTitle.setTextAndVisibility(suspension.grabButtonSuspensionText)
        if (suspension.grabButtonSuspensionIcon.isNullOrEmpty()) {
            mImg.visibility = View.GONE
        } else {
            mImg.visibility = visibility
            mImg.loadImage(suspension.grabButtonSuspensionIcon)
        }

        // Empty or null colors fall back to fixed defaults, but a non-empty malformed string makes
        // Color.parseColor throw IllegalArgumentException.
        val startColor = if (suspension.grabButtonSuspensionStart.isNullOrEmpty()) "#FE7831" else suspension.grabButtonSuspensionStart.toString()
        val endColor = if (suspension.grabButtonSuspensionEnd.isNullOrEmpty()) "#FB2C04" else suspension.grabButtonSuspensionEnd.toString()
        // Converts 25dp to pixels for all four corners; for example, density 3 gives 75px.
        val radius = context.resources.displayMetrics.density * 25f
        mLl.background = GradientDrawable().setGradientWithCorners(
                Color.parseColor(startColor),
                Color.parseColor(endColor),
                GradientDrawable.Orientation.LEFT_RIGHT, radius, radius, radius, radius
        )
    }

}
