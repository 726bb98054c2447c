/*
 * Chooses the my-bets scoreboard layout from the scoreboard state. Pre-live, live and ended each
 * get their own component, with the same view state and modifier passed through, while NoneState
 * draws nothing.
 */
package com.jaldavex.feature.evtavio.ui.scoreboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scoreboard.viewstate.ScoreboardViewState

@Composable
fun MyBetsScoreboardComponent(
    viewState: MyBetsScoreboardViewState,
    modifier: Modifier = Modifier,
) {
    when (viewState.scoreboardViewState) {
        is ScoreboardViewState.PreLive ->
            MyBetsScoreboardPreLiveComponent(viewState = viewState, modifier = modifier)
        is ScoreboardViewState.Live ->
            MyBetsScoreboardLiveComponent(viewState = viewState, modifier = modifier)
        is ScoreboardViewState.Ended ->
            MyBetsScoreboardEndedComponent(viewState = viewState, modifier = modifier)
        is ScoreboardViewState.NoneState -> Unit
    }
}
