package com.jaldavex.match.ui.market.selector

import kotlinx.collections.immutable.ImmutableList

/**
 * One tab of the market selector sheet: its market rows, in the order they are listed.
 */
data class MarketGroupViewState(
    val items: ImmutableList<MarketSelectorViewState>,
)
