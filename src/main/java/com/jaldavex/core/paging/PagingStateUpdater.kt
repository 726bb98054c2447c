package com.jaldavex.core.paging

/**
 * Items match by key alone, whatever their other fields hold.
 */
private val itemIdComparator = { item1: PageKeyProvider, item2: PageKeyProvider -> item1.key == item2.key }

/**
 * Update the items of the current [PagingEvent.DataReady] state with the [newItems].
 * Then return the new [PagingEvent.DataReady] state.
 */
internal fun PagingEvent.DataReady.updateLoaded(newItems: List<PageKeyProvider>): PagingEvent.DataReady {
    return copy(
        data = data.replaceMatchingItems(newItems, itemIdComparator)
    )
}

/**
 * Update a [PagingEvent] state: a [PagingEvent.DataReady] state gets the [newItems], a reset state is returned as is.
 * Then return the new [PagingEvent] state.
 */
internal fun PagingEvent.updateState(newItems: List<PageKeyProvider>): PagingEvent {
    // A reset state holds no items, so it is returned unchanged.
    return when (this) {
        is PagingEvent.DataReady -> updateLoaded(newItems)
        is PagingEvent.Reset -> this
    }
}
