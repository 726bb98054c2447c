package io

import com.jaldavex.feature.evtavio.ui.scoreboard.EvtaVioScoreboardViewState
import com.jaldavex.feature.evtavio.ui.supersub.EvtaVioSelectionSuperSubViewState

/**
 * matchId may be null; all other fields are always required.
 */
internal data class SelectionItemViewState(
    val matchId: Long?,
    val backgroundRes: Int,
    val evtaVioScoreboardViewState: EvtaVioScoreboardViewState,
    val marketViewState: MarketViewState,
    val superSubMessageViewState: EvtaVioSelectionSuperSubViewState
)
