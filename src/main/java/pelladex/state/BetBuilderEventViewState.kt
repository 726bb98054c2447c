/*
 * Immutable UI state of the bet builder event screen. Every field has an empty, none or false
 * default, so a bare constructor call gives the state to show before any data arrives.
 */
package pelladex.state

import com.jaldavex.compose.common.FullScreenAnimationViewState
import scoreboard.viewstate.BadgeState
import scoreboard.viewstate.ScoreboardViewState
import scoreboard.viewstate.TimerViewState

/**
 * items is a List<Any>, so one list can hold rows of different kinds. eventId starts at 0L.
 * Updates should go through copy so the other fields keep their values.
 */
data class BetBuilderEventViewState(
    val eventId: Long = 0L,
    val scoreboardViewState: ScoreboardViewState = ScoreboardViewState.NoneState,
    val timerViewState: TimerViewState = TimerViewState.NoTimer,
    val actionViewState: BadgeState = BadgeState.BadgeNone,
    val isRefreshing: Boolean = false,
    val items: List<Any> = emptyList(),
    val filterViewState: BetBuilderFilterViewState = BetBuilderFilterViewState(),
    val isLive: Boolean = false,
    val scrollToTopRequest: Boolean = false,
    val emptyViewVisible: Boolean = false,
    val cartViewVisible: Boolean = false,
    val isBackToTopExtraPaddingVisible: Boolean = false,
    val fullScreenAnimationViewState: FullScreenAnimationViewState = FullScreenAnimationViewState()
)
