/*
 * Binds SelectItems.Car entries of a multitype list to TextViews built in code, with no layout
 * inflated. The binder never changes item.selected itself: a click only hands the item to
 * onSelect, so the selected mark moves only after the owner updates the items and the rows are
 * bound again.
 */
package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import item.SelectItems
import me.drakeet.multitype.ItemViewBinder

/** A car of the confirm dialog: its name, marked when selected; a click selects it. */
class CarItemViewBinder(private val onSelect: (SelectItems.Car) -> Unit) :
    ItemViewBinder<SelectItems.Car, CarItemViewBinder.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, item: SelectItems.Car) {
        holder.textView.text = item.carItem.name
        holder.textView.isSelected = item.selected
        /**
         * The listener is set again on every bind, so a recycled view always reports the car it
         * currently shows.
         */
        holder.textView.setOnClickListener { onSelect(item) }
    }
}
