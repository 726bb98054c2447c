/*
 * Holds one card's visibility, title and per-universe limit view states.
 */
package com.jaldavex.limits.ui

data class CardLimitsViewState(
    val visible: Boolean = false,

    val title: String = "",
    val universesLimitsViewState: List<UniverseLimitsViewState> = emptyList()
)
