/*
 * Item animator that reuses the same ViewHolder for change animations and runs them with zero
 * duration, so updated items redraw in place.
 */
package recycler

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ReuseItemAnimator : DefaultItemAnimator() {

    init {
        changeDuration = 0L
    }

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true

    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>): Boolean  = true
}
