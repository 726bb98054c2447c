package com.jaldavex.sdk.helpers

/**
 * Both lists default to empty; items are untyped and may be null.
 */
data class WithLatestData(
    val previousItems: List<Any?> = emptyList(),
    val currentItems: List<Any?> = emptyList(),
)
