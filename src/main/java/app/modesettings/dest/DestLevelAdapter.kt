/*
 * Binds a list of RealItems.IsDirect entries to RecyclerView rows and lets the user pick one of
 * them. onBindViewHolder styles each row by its selected flag: a value of 1 gets a rounded
 * gradient built from the AppInfo colours with white text, and any other value gets a drawable
 * background with dark text. Tapping an unselected row clears the flag on every entry, sets it on
 * the tapped entry and rebinds all rows. The list passed to the constructor is changed in place.
 */
package app.modesettings.dest

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.core.modesettings.ModeSettingsTracker
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.RealItems

class DestLevelAdapter(
    private val context: Context, 
    private val items: ArrayList<RealItems.IsDirect>
) : RecyclerView.Adapter<DestLevelAdapter.DestLevelViewHolder>() {

    companion object {
        /**
         * Corner radius in dp; dpToPx converts it for each corner of a selected row.
         */
        private const val DP_RADIUS = 10f
    }

    /**
     * Returns defaultColor (0 unless given) when the string is null or Color.parseColor throws on
     * a malformed value, so a bad colour string does not break the bind.
     */
    private fun parseColor(colorStr: String?, @ColorInt defaultColor: Int = 0): Int {
        return colorStr?.let { runCatching { Color.parseColor(it) }.getOrDefault(defaultColor) } ?: defaultColor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestLevelViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.hh_modesettings_dest_level_item_layout, parent, false)
        return DestLevelViewHolder(view)
    }

    override fun onBindViewHolder(holder: DestLevelViewHolder, position: Int) {
        val itemData = items[position]

        holder.levelTitleTV.text = itemData.title
        holder.levelDescTV.text = itemData.desc


        // Only the value 1 counts as selected; every other value takes the else branch.
        if (itemData.selected == 1) {
            holder.itemView.background = GradientDrawable().applyGradient(
                listOf(AppInfo.instance.colorStart, AppInfo.instance.colorEnd),
                topLeftRadius = dpToPx(DP_RADIUS),
                topRightRadius = dpToPx(DP_RADIUS),
                bottomRightRadius = dpToPx(DP_RADIUS),
                bottomLeftRadius = dpToPx(DP_RADIUS)
            )
            holder.levelTitleTV.setTextColor(
                ContextCompat.getColor(context, R.color.white)
            )
            holder.levelDescTV.setTextColor(
                ContextCompat.getColor(context, R.color.white)
            )
        } else {
            holder.itemView.setBackgroundResource(R.drawable.hh_modesettings_on_way_level_low_bg)
            holder.levelTitleTV.setTextColor(
                ContextCompat.getColor(context, R.color.color_black)
            )
            holder.levelDescTV.setTextColor(
                ContextCompat.getColor(context, R.color.color_969699)
            )
        }

        holder.itemView.setOnClickListener {
            // Only an unselected item switches the selection
            if (itemData.selected == 0) {
                ModeSettingsTracker.track(itemData.title)
                // Clearing every entry first leaves the tapped one as the only selected entry.
                // notifyDataSetChanged rebinds all rows because the previously selected position
                // is not tracked.
                items.forEach { item -> item.selected = 0 }
                itemData.selected = 1
                notifyDataSetChanged()
            }
        }
    }

    private fun GradientDrawable.applyGradient(
        colorStrList: List<String?>?,
        gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.RIGHT_LEFT,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f
    ): GradientDrawable {
        // Two or more strings give a gradient. A null list or a single string gives a solid
        // colour, and an empty list gives parseColor(null), which is colour 0.
        if (colorStrList != null && colorStrList.size >= 2) {
            val colors = colorStrList.map { parseColor(it) }.toIntArray()
            setColors(colors)
        } else {
            setColor(parseColor(colorStrList?.getOrNull(0)))
        }
        orientation = gradientOrientation
        // cornerRadii takes an x,y pair per corner in the order top-left, top-right, bottom-right,
        // bottom-left, so each radius appears twice.
        cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        return this
    }

    private fun dpToPx(dp: Float): Float {
        // Uses the system display metrics, not the context's; for example, 10 dp becomes 30 px at
        // density 3.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }

    override fun getItemCount(): Int = items.size

    class DestLevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertion makes a layout without these ids fail when the holder is created
         * rather than when a row is bound.
         */
        val levelTitleTV: TextView = itemView.findViewById<TextView>(R.id.dest_level_title)!!
        val levelDescTV: TextView = itemView.findViewById<TextView>(R.id.dest_level_desc)!!
    }
}
