/*
 * Describes one grouped-market row: a label, its three columns and two bottom-layout flags, all
 * defaulting to empty or off.
 */
package com.jaldavex.core.offer.ui.markets.grouped

data class GroupedMarketSelectionsRowViewState(
    val name: String = "",
    val groupedMarketSelectionItemColumn: GroupedMarketSelectionViewState = GroupedMarketSelectionViewState(),
    val bottomSpace: Boolean = false,
    val bottomRoundedCorner: Boolean = false,
)
