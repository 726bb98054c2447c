package app.scroll

/**
 * The visible part of a paged list: the index of its first visible item and how many are visible.
 */
data class ScrollData(
    val startIndex: Int,
    val visibleItemCount: Int,
) {
    val lastVisibleItem: Int
        get() = startIndex + visibleItemCount - 1
}
