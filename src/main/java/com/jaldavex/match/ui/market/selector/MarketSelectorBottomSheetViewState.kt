package com.jaldavex.match.ui.market.selector

import com.jaldavex.tactics.tabs.TabRowViewState
import app.immutable.a

/**
 * The defaults describe a hidden sheet with no tabs and zero height.
 */
data class MarketSelectorBottomSheetViewState(
    val showBottomSheet: Boolean = false,
    val tabRowViewState: TabRowViewState = TabRowViewState(a()),
    val tabsContent: ob0.c_2<MarketGroupViewState> = a(),
    val contentHeightInDp: Int = 0
)
