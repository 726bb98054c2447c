/*
 * Carries one market option's id, display text and selected flag.
 */
package com.jaldavex.match.ui.market.selector

data class MarketSelectorViewState(
    val isSelected: Boolean,
    val id: Long,
    val text: String,
)
