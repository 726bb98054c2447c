package com.jaldavex.feature.evtavio.ui.scoreboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scoreboard.viewstate.ScoreboardViewState

@Composable
fun EvtaVioScoreboardComponent(
    viewState: EvtaVioScoreboardViewState,
    modifier: Modifier = Modifier,
) {
    // Each drawn state gets the same modifier; NoneState draws nothing, so the caller's modifier
    // is dropped in that case.
    when (viewState.scoreboardViewState) {
        is ScoreboardViewState.PreLive ->
            EvtaVioScoreboardPreLiveComponent(viewState = viewState, modifier = modifier)
        is ScoreboardViewState.Live ->
            EvtaVioScoreboardLiveComponent(viewState = viewState, modifier = modifier)
        is ScoreboardViewState.Ended ->
            EvtaVioScoreboardEndedComponent(viewState = viewState, modifier = modifier)
        is ScoreboardViewState.NoneState -> Unit
    }
}
