package io

import com.jaldavex.feature.evtavio.ui.scoreboard.EvtaVioScoreboardViewState

/**
 * Both parts default to empty instances, so SingleHeaderViewState() needs no arguments.
 */
data class SingleHeaderViewState(
    val headerViewState: BetHeaderViewState = BetHeaderViewState(),
    val evtaVioScoreboardViewState: EvtaVioScoreboardViewState = EvtaVioScoreboardViewState()
)
