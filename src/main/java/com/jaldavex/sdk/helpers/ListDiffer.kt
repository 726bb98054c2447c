package com.jaldavex.sdk.helpers

object ListDiffer {
    // Keeps the items of each list that have no match in the other one
    fun <T> WithLatestData<T>.diffing(predicat: (T, T) -> Boolean) =
        DiffResult(
            itemsAdded = currentItems.toMutableList().apply {
                // The predicate gets (previous, current) here and (current, previous) below, so it
                // must be symmetric.
                removeAll { currentItem ->
                    previousItems.any { predicat(it, currentItem) }
                }
            },
            itemsRemoved =
            previousItems.toMutableList().apply {
                removeAll { previousItem ->
                    currentItems.any { predicat(it, previousItem) }
                }
            }
        )
}
