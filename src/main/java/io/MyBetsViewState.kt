/*
 * Holds the whole my-bets screen as one value whose properties are all vals, so a changed screen
 * is a new copy. By default it is loading, with no items and three tabs: Ongoing, Ended and Won at
 * indices 0, 1 and 2.
 */
package io

import com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardViewState
import com.jaldavex.feature.tax.ui.FreebetWinningInfoViewState
import com.jaldavex.feature.tax.ui.TaxInfoViewState
import com.jaldavex.evtavio.BetStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * selectedTab defaults to a bare Tab(), not to the first entry of tabs, so its index and type are
 * whatever Tab's own defaults are.
 */
data class MyBetsViewState(
    val tabs: ImmutableList<Tab> = persistentListOf(
        Tab(
            index = 0,
            type = BetStatus.Ongoing,
        ),
        Tab(
            index = 1,
            type = BetStatus.Ended
        ),
        Tab(
            index = 2,
            type = BetStatus.Won
        )
    ),
    val itemsData: ImmutableList<MyBetsItemData> = persistentListOf(),
    val isLoadingVisible: Boolean = true,
    val isLoadingNext: Boolean = false,
    val emptyIsVisible: Boolean = false,
    val ongoingTabText: String? = null,
    val selectedTab: Tab = Tab(),
    val isRefreshing: Boolean = false,
    val scrollToIndex: Int? = null,
    val isAlriTorVisible : Boolean = false,
    val taxDetailsState: TaxInfoViewState? = null,
    val freebetPopupState: FreebetWinningInfoViewState? = null,
)
