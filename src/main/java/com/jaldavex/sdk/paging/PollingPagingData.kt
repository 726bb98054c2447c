package com.jaldavex.sdk.paging

import com.jaldavex.core.paging.PagingEvent

/**
 * Container for a paging event and polling data.
 *
 * @param paging the paging event, if any.
 * @param polling the polling data, if any.
 */
internal data class PollingPagingData(
    val paging: PagingEvent? = null,
    val polling: List<*>? = null
)
