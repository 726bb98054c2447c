package io

import com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardViewState
import com.jaldavex.feature.evtavio.ui.supersub.MyBetsSelectionSuperSubViewState

/**
 * matchId may be null; backgroundRes defaults to 0 (no caller sets it); the other fields are required.
 */
data class SelectionItemViewState(
    val matchId: Long?,
    val backgroundRes: Int = 0,
    val myBetsScoreboardViewState: MyBetsScoreboardViewState,
    val marketViewState: MarketViewState,
    val superSubMessageViewState: MyBetsSelectionSuperSubViewState
)
