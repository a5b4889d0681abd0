package yk

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that shows one wrapped item.
 */
abstract class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: ItemWrapper?, position: Int)

    /** One item of the list, of any type. */
    class ItemWrapper(val data: Any?)
}
