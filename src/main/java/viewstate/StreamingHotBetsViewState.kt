package viewstate

import com.jaldavex.feature.hotbets.ui.HotBetViewState

/**
 * The streaming hot bets panel: the hot market cards of the live event, whether the event has
 * none, and whether the match was closed.
 */
data class StreamingHotBetsViewState(
    val isEmpty: Boolean = false,
    val isMatchClosed: Boolean = false,
    val hotBets: List<HotBetViewState> = emptyList(),
)
