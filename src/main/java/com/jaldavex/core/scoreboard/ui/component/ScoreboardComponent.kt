/*
 * Sends a ScoreboardViewState to the composable for its phase (PreLive, Live or Ended) and its
 * layout. The same modifier is passed through unchanged to each one. NoneState draws nothing. The
 * file also declares two size constants and the fixed scoreboard height.
 */
package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import scoreboard.viewstate.ScoreboardViewState

/**
 * 56 dp, exactly twice smallSize.
 */
val largeSize: Dp = 56.dp
val smallSize: Dp = 28.dp

/**
 * The fixed height a card gives its scoreboard, so a long scoreboard cannot push the rest down.
 */
val scoreboardHeight: Dp = 96.dp

/**
 * Internal, so only code in this module can call it. Callers outside the module must go through
 * other entry points.
 */
@Composable
internal fun ScoreboardComponent(
    viewState: ScoreboardViewState,
    modifier: Modifier = Modifier
) {
    // Not every layout exists for every phase. Vertical exists only for Live and Ended, Compact
    // only for PreLive and Live, while Horizontal and NoContestant exist for all three.
    when (viewState) {
        is ScoreboardViewState.PreLive.Horizontal -> {
            ScoreboardPreLiveHorizontalComponent(
                viewState = viewState,
                modifier = modifier
            )
        }
        is ScoreboardViewState.PreLive.NoContestant -> {
            ScoreboardPreLiveNoContestantComponent(
                viewState = viewState,
                modifier = modifier
            )
        }
        is ScoreboardViewState.PreLive.Compact -> {
            ScoreboardPreLiveCompactComponent(
                viewState = viewState,
                modifier = modifier
            )
        }
        is ScoreboardViewState.Live.Horizontal -> {
            ScoreboardLiveHorizontalComponent(
                viewState = viewState,
                modifier = modifier
            )
        }
        is ScoreboardViewState.Live.Vertical -> {
            ScoreboardLiveVerticalComponent(
                viewState = viewState,
                modifier = modifier
            )
        }
        is ScoreboardViewState.Live.NoContestant -> {
            ScoreboardLiveNoContestantComponent(
                viewState = viewState,
                modifier = modifier
            )
        }
        is ScoreboardViewState.Live.Compact -> {
            ScoreboardLiveCompactComponent(
                viewState = viewState,
                modifier = modifier
            )
        }
        is ScoreboardViewState.Ended.Horizontal -> {
            ScoreboardEndedHorizontalComponent(
                viewState = viewState,
                modifier = modifier
            )
        }
        is ScoreboardViewState.Ended.Vertical -> {
            ScoreboardEndedVerticalComponent(
                viewState = viewState,
                modifier = modifier
            )
        }
        is ScoreboardViewState.Ended.NoContestant -> {
            ScoreboardEndedNoContestantComponent(
                viewState = viewState,
                modifier = modifier
            )
        }
        // NoneState renders nothing and ignores the modifier, so it takes no space.
        ScoreboardViewState.NoneState -> Unit
    }
}
