package com.jaldavex.core.paging

/**
 * One page to load: size items from index start.
 */
data class PageRange(val start: Int, val size: Int)
