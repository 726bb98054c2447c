/*
 * Pairs a list of added items with a list of removed items.
 */
package com.jaldavex.sdk.helpers

data class DiffResult<T>(
        val itemsAdded: List<T>,
        val itemsRemoved: List<T>
)
