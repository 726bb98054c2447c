/*
 * Measures how much of a lazy list item lies inside the viewport as a 0–100 percentage and
 * compares it with a threshold.
 */
package com.jaldavex.compose.extensions

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

fun LazyListLayoutInfo.isItemVisible(
    key: Any, minVisibleFraction: Float = 95f
): Boolean {
    // Items not currently laid out count as not visible.
    val itemInfo = visibleItemsInfo.find { it.key == key } ?: return false
    return getVisibleFraction(itemInfo) >= minVisibleFraction
}

fun LazyListLayoutInfo.getVisibleFraction(itemInfo: LazyListItemInfo): Float {
    val headerVisiblePixels =
        maxOf(0, viewportStartOffset - itemInfo.offset)
    val footerVisiblePixels =
        maxOf(0, itemInfo.offset + itemInfo.size - viewportEndOffset)
    // Clipped pixels above the start and below the end as a percent of size; e.g. size 200 with 20
    // clipped gives 10, so 90 visible.
    val totalVisibleFraction =
        ((headerVisiblePixels + footerVisiblePixels) * 100f) / itemInfo.size

    // return complementary visibility percentage
    return maxOf(0f, 100f - totalVisibleFraction)
}
