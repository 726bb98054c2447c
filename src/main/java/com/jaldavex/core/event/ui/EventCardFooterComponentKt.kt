/*
 * Chooses the bottom row of an event card. States without actions always show the main markets.
 * Actionable states show the markets only when shouldShowOdds is true, and otherwise show a
 * ScoreboardAction for their actionViewState.
 */
package com.jaldavex.core.event.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.offer.match.MatchViewState
import app.offer.match.MatchViewState.ActionableMatchViewState
import app.offer.match.MatchViewState.MatchViewStateWithoutActions
import com.jaldavex.core.offer.ui.markets.main.mainMarketsComponent
import com.jaldavex.core.scoreboard.ui.component.ScoreboardAction

@Composable
fun EventCardFooterComponent(
    viewState: MatchViewState,
    onOddsClick: (Long, androidx.compose.ui.unit.IntOffset) -> Unit,
    onEmptyMarketClick: (Long) -> Unit,
    onSuspendedMarketClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (viewState) {
        is ActionableMatchViewState -> {
            // When shouldShowOdds is false, no odds are shown, so the three market callbacks go
            // unused on that path.
            if (viewState.shouldShowOdds) {
                mainMarketsComponent(
                    viewState.mainMarketsViewState,
                    onOddsClick,
                    onEmptyMarketClick,
                    onSuspendedMarketClick,
                    modifier
                )
            } else {
                ScoreboardAction(viewState = viewState.actionViewState, modifier)
            }
        }

        is MatchViewStateWithoutActions -> {
            // States without actions have no flag to check here, so the markets are shown
            // unconditionally.
            mainMarketsComponent(
                viewState.mainMarketsViewState,
                onOddsClick,
                onEmptyMarketClick,
                onSuspendedMarketClick,
                modifier
            )
        }
    }
}
