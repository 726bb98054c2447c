package com.jaldavex.sdk.helpers

/**
 * Both lists default to empty.
 */
data class WithLatestData<T>(
    val previousItems: List<T> = emptyList(),
    val currentItems: List<T> = emptyList(),
)
