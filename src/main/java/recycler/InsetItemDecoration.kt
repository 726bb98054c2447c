/*
 * Item decoration that pads each RecyclerView item by a fixed rect, skipping Space views, views
 * without a holder and any listed view types.
 */
package recycler

import android.graphics.Rect
import android.view.View
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView

class InsetItemDecoration(
    private val rect: Rect,
    private val excludedViewTypes: List<Int>)
    : RecyclerView.ItemDecoration() {

    /**
     * Uniform inset on all four sides: inset 8 gives Rect(8, 8, 8, 8).
     */
    constructor(inset: Int, excludedViewTypes: List<Int> = emptyList())
        : this(Rect(inset, inset, inset, inset), excludedViewTypes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so items that return early get no offset.
        super.getItemOffsets(outRect, view, parent, state)
        if (!shouldInset(view, parent)) return
        outRect.set(rect)
    }

    private fun shouldInset(view: View, parent: RecyclerView): Boolean = when((view is Space || parent.getChildViewHolder(view) == null || excludedViewTypes.contains(parent.getChildViewHolder(view).itemViewType))) {
        true -> false
        else -> true
    }
}
