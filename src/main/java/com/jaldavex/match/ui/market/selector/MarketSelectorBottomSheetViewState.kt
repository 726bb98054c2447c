/*
 * Immutable state for the bottom sheet. Its defaults describe a hidden sheet with no tabs and zero
 * height, and the view model starts from them before init replaces them with the converter's
 * state.
 */
package com.jaldavex.match.ui.market.selector

import com.jaldavex.tactics.tabs.TabRowViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class MarketSelectorBottomSheetViewState(
    val showBottomSheet: Boolean = false,
    val tabRowViewState: TabRowViewState = TabRowViewState(persistentListOf()),
    val tabsContent: ImmutableList<MarketGroupViewState> = persistentListOf(),
    val contentHeightInDp: Int = 0
)
