package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space before the first row (edge) and between rows (space) of a horizontal list. */
class LinearSpaceDecoration(private val edge: Int, private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The first item gets edge on its left and every other item gets space; nothing is added
        // after the last.
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) edge else space
    }
}
