package scoreboardformat

import scoreboard.viewstate.ScoreboardViewState

/**
 * Formats the scoreboard shown once a live match has been closed: the scores are built from the
 * view state's own score members, no longer drawn as live. Other states are kept as they are.
 */
object ScoreFormatter {

    fun format(viewState: ScoreboardViewState): ScoreboardViewState = when (viewState) {
        is ScoreboardViewState.Live.Horizontal -> viewState.copy(
            homeScoreViewState = viewState.homeScoreViewState.copy(isLive = false),
            awayScoreViewState = viewState.awayScoreViewState.copy(isLive = false),
        )
        is ScoreboardViewState.Live.Compact -> viewState.copy(
            homeScoreViewState = viewState.homeScoreViewState.copy(isLive = false),
            awayScoreViewState = viewState.awayScoreViewState.copy(isLive = false),
        )
        else -> viewState
    }
}
