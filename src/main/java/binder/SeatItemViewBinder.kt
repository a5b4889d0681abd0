/*
 * Binds SelectItems.Seat entries to TextViews that show the count, and hands clicks on enabled
 * rows to onSelect. With disableCount 2, the counts 1 and 2 are shown disabled and counts from 3
 * up are enabled. As with cars, the selected mark changes only when the owner updates the items
 * and the rows are bound again.
 */
package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import item.SelectItems
import me.drakeet.multitype.ItemViewBinder

/** A seat count of the confirm dialog; the first disableCount counts cannot be chosen. */
class SeatItemViewBinder(private val disableCount: Int, private val onSelect: (SelectItems.Seat) -> Unit) :
    ItemViewBinder<SelectItems.Seat, SeatItemViewBinder.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, item: SelectItems.Seat) {
        holder.textView.text = item.seatCount.toString()
        holder.textView.isSelected = item.selected
        /**
         * The test is strictly greater, so a count equal to disableCount is disabled as well.
         */
        holder.textView.isEnabled = item.seatCount > disableCount
        /**
         * Checks the view's enabled flag at click time, so the guard follows whatever the last
         * bind set.
         */
        holder.textView.setOnClickListener { if (it.isEnabled) onSelect(item) }
    }
}
