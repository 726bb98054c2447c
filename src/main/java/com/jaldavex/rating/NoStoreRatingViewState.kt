/*
 * Holds the immutable screen state; by default there is no rating, no text, and the positive
 * button is disabled.
 */
package com.jaldavex.rating

data class NoStoreRatingViewState(
    val rating: Int = 0,
    val comment: String = "",
    val commentIndicator: String = "",
    val isPositiveButtonEnabled: Boolean = false
)
