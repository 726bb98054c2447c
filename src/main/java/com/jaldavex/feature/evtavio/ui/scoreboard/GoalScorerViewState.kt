package com.jaldavex.feature.evtavio.ui.scoreboard

import state.LegacyVisibilityState

/**
 * Every field defaults to hidden and empty, so a default instance shows no scorers, no penalties
 * and no extra-time message.
 */
data class GoalScorerViewState(
    val homeGoalScorersViewState: LegacyVisibilityState<List<String>> = LegacyVisibilityState(
        shouldBeVisible = false,
        viewState = emptyList()
    ),
    val awayGoalScorersViewState: LegacyVisibilityState<List<String>> = LegacyVisibilityState(
        shouldBeVisible = false,
        viewState = emptyList()
    ),
    val penaltiesViewState: LegacyVisibilityState<String> = LegacyVisibilityState(
        shouldBeVisible = false,
        viewState = ""
    ),
    val shouldShowAfterExtraTimeMessage: Boolean = false,
    val shouldShowGoalScorersLayout: Boolean = false,
)
