/*
 * Holds what HotBetCard draws: the title, the ordered selection rows, and whether a footer tag
 * shows.
 */
package com.jaldavex.feature.hotbets.ui

import com.jaldavex.core.offer.ui.markets.single.MarketSelectionViewState
import com.jaldavex.tactics.tags.TagViewState
import visibility.Visibility

public data class HotBetViewState(
    val name: String,
    val selectionsViewStates: List<MarketSelectionViewState>,
    val footerViewState: Visibility<TagViewState>,
)
