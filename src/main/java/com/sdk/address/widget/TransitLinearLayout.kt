/*
 * Fills a LinearLayout with one inflated tag view per ContentAndColor entry. Each tag gets its
 * text plus optional text, background, border and underline colors. Tags are added only until the
 * running sum of their measured widths exceeds the layout's own width. The view cache and the
 * child list are cleared separately, so removing children leaves their cached lookups in place
 * unless clearViewCache is also called.
 */
package com.sdk.address.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.sdk.address.R
import com.sdk.address.util.LogUtils
import com.sdk.poibase.model.ContentAndColor

class TransitLinearLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :LinearLayout(context,attrs,defStyleAttr) {
    /**
     * 缓存已找到的View
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf<Int, View>()

    /**
     * Population is posted so it runs after layout, when width is known. A second call appends to
     * the existing children, so call clearTransitViews first to replace the list.
     */
    fun setTransitList(transitList: ArrayList<ContentAndColor>) {
        post { populateTransitViews(this, transitList) }

    }

    /**
     * Returns the cached view or the first match from findViewById. A miss is not cached, so a
     * missing id is searched again on every call.
     */
    fun findCachedViewById(id: Int): View? {
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById<View?>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * 清除所有taginfo列表
     */
    fun clearTransitViews() {
        this.removeAllViews()
    }

    /**
     * 清除View缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        const val TAG = "TransitLinearLayout"

        private fun populateTransitViews(
            linearLayout: TransitLinearLayout,
            transitList: ArrayList<ContentAndColor>
        ) {

            // If the width is still 0, the first non-empty tag already exceeds it and nothing is
            // added.
            val viewWidth = linearLayout.width
            var totalTagWidth = 0
            val tagSize = transitList.size

            var i = 0
            while (i < tagSize) {
                val view =
                    LayoutInflater.from(linearLayout.getContext())
                        .inflate(R.layout.poi_one_address_transit, null, false) as RelativeLayout
                val textView = view.findViewById<TextView>(R.id.transit_name)!!
                val tagLayout = view.findViewById<RelativeLayout>(R.id.transit_layout)!!
                val underLine = view.findViewById<DiDiBusUnderView>(R.id.under_line)!!
                textView.text = transitList.get(i).content
                try {
                    // Each color is optional. An empty string leaves the layout's default color,
                    // and an unparsable one is logged and also leaves the default.
                    if (!TextUtils.isEmpty(transitList.get(i).contentColor)) {
                        textView.setTextColor(Color.parseColor(transitList.get(i).contentColor))
                    }
                } catch (e: Exception) {
                    LogUtils.log(
                        TAG,
                        "contentColor is unValid... " + transitList.get(i).contentColor
                    )
                }

                // The background drawable of this inflated view is mutated and recolored; this assumes
                // the layout background is a GradientDrawable, otherwise the cast throws.
                val drawable = tagLayout.getBackground().mutate() as GradientDrawable
                try {
                    if (!TextUtils.isEmpty(transitList.get(i).backgroundColor)) {
                        drawable.setColor(Color.parseColor(transitList.get(i).backgroundColor))
                    }
                } catch (e: Exception) {
                    LogUtils.log(
                        TAG,
                        "backgroundColor is unValid... " + transitList.get(i).backgroundColor
                    )
                }

                try {
                    if (!TextUtils.isEmpty(transitList.get(i).borderColor)) {
                        drawable.setStroke(1, Color.parseColor(transitList.get(i).borderColor))
                    }
                } catch (e: Exception) {
                    LogUtils.log(TAG, "borderColor is unValid... " + transitList.get(i).borderColor)
                }

                // Any exception from setUnderColor is logged so that one bad entry does not stop
                // the remaining tags.
                try {
                    if (!TextUtils.isEmpty(transitList.get(i).underLineColor)) {
                        underLine.setUnderColor(transitList.get(i).underLineColor)
                    }
                } catch (e: Exception) {
                    LogUtils.log(
                        TAG,
                        "underLineColor is unValid... " + transitList.get(i).underLineColor
                    )
                }

                // Entries with empty content are styled but never added and add no width.
                if (!TextUtils.isEmpty(transitList.get(i).content)) {
                    val len = textView.getPaint().measureText(transitList.get(i).content)
                    // Each tag's width is its measured text plus left and right padding plus
                    // LogUtils.dpToPx(context, 4f). For example, text 60 with padding 8 and 8 and
                    // that term 12 gives 88.
                    totalTagWidth += (len + textView.getPaddingLeft() + textView.getPaddingRight() + LogUtils
                        .dpToPx(linearLayout.getContext(), 4f)).toInt()

                    // The total already includes the overflowing tag, and return ends the loop, so
                    // later shorter tags are never tried. For example, with width 200 and tags of
                    // 88, 88 and 40, two tags are added and the third (total 216) stops the loop.
                    if (totalTagWidth > viewWidth) {
                        return
                    }

                    linearLayout.addView(view)
                }

                i++
            }
        }
    }
}
