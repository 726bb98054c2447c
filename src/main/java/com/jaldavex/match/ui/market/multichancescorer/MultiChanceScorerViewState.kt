/*
 * Immutable state for the multi-chance scorer bottom sheet. contestants holds one row list per tab
 * in tab order, and maxNumberOfContestantsPerTab stores the longest list's size. Defaults describe
 * an empty, hidden sheet with a disabled button.
 */
package com.jaldavex.match.ui.market.multichancescorer

import com.jaldavex.core.offer.ui.markets.single.MarketSelectionViewState
import com.jaldavex.tactics.tabs.TabItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

internal data class MultiChanceScorerViewState(
    val displayBottomSheet: Boolean = false,
    val title: String = "",
    val tabs: ImmutableList<TabItem> = persistentListOf(),
    val contestants: ImmutableList<ImmutableList<MarketSelectionViewState>> = persistentListOf(),
    val buttonLabel: String = "",
    val isButtonEnabled: Boolean = false,
    val maxNumberOfContestantsPerTab: Int = 0,
)
