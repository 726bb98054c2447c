package app.scroll

import com.jaldavex.core.paging.PageRange

/**
 * Passes firstIndex and count to PageRange in that order.
 */
fun ScrollData.toPagingState() = PageRange(firstIndex, count)
