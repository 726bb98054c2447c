/*
 * Holds the scoreboard's goal-scorer display state: home and away scorer name lists and a
 * penalties text, each paired with a visibility flag, plus flags for an after-extra-time message
 * and the whole layout.
 */
package com.jaldavex.feature.evtavio.ui.scoreboard

import state.LegacyVisibilityState

/**
 * Every default is hidden with empty data and both flags are false, so a no-argument instance
 * shows nothing.
 */
data class GoalScorerViewState(
    val homeGoalScorersViewState: LegacyVisibilityState<List<String>> = LegacyVisibilityState(
        visible = false,
        data = emptyList()
    ),
    val awayGoalScorersViewState: LegacyVisibilityState<List<String>> = LegacyVisibilityState(
        visible = false,
        data = emptyList()
    ),
    val penaltiesViewState: LegacyVisibilityState<String> = LegacyVisibilityState(
        visible = false,
        data = ""
    ),
    val shouldShowAfterExtraTimeMessage: Boolean = false,
    val shouldShowGoalScorersLayout: Boolean = false,
)
