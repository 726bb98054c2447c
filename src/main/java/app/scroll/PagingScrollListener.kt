/*
 * Tells the ScrollController, on each scroll event, which range of paging indices is visible.
 */
package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagingScrollListener(
    private val controller: ScrollController,
    private val layoutManager: LinearLayoutManager,
    private val scrollMapper: PagingIndexer,
    private val lastVisibleIndex: (RecyclerView) -> Int
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Both ends are mapped through scrollMapper, so the count is in paging indices. For
        // example, a first of 4 and a last of 9 give ScrollData(4, 6).
        val first = scrollMapper.getPagingIndexOf(layoutManager.findFirstVisibleItemPosition())
        // The last position comes from the injected lambda rather than from layoutManager.
        val last = scrollMapper.getPagingIndexOf(lastVisibleIndex(recyclerView))
        controller.updateScrollData(
            ScrollData(
                first,
                last - first + 1
            )
        )
    }
}
