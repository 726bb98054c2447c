package app.scroll

import com.jaldavex.core.paging.PageRange

/**
 * Passes startIndex and visibleItemCount to PageRange in that order.
 */
fun ScrollData.toPagingState() = PageRange(startIndex, visibleItemCount)
