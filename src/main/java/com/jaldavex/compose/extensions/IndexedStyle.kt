/*
 * Marker with a start index and a mutable, optional end index.
 */
package com.jaldavex.compose.extensions

internal data class IndexedStyle(
    val marker: String,
    val startIndex: Int,
    var endIndex: Int? = null
)
