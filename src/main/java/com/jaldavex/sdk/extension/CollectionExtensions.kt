/*
 * Finds items in an iterable whose selected keys collide and reports each such item as a
 * DuplicatedDataException, labelled with the class name and the item's position.
 */
package com.jaldavex.sdk.extension

import app.errors2.reportThrowable

fun <T, K : Any> Iterable<T>.reportDuplicates(
    className: String,
    keySelector: (T) -> K,
) {
    val keyGroups = groupBy(keySelector)
    val duplicatedKeys = keyGroups.filterValues { it.size > 1 }
    duplicatedKeys.forEach {
        val duplicatedItems = it.value
        duplicatedItems.forEach { duplicatedItem ->
            val position = indexOf(duplicatedItem)
            val message = "Duplicated data in $className : $duplicatedItem at position $position"

            DuplicatedDataException(message).reportThrowable()
        }
    }
}
