/*
 * Immutable input for LeaderboardHeader; every field has a default, so an empty instance is valid.
 */
package com.jaldavex.feature.leaderboard.ui.header

import state.StringResource

/**
 * While isLoadingVisible is true, the header ignores every other field.
 */
data class LeaderboardHeaderViewState(
    val identifier: String = "",
    val isLoadingVisible: Boolean = false,
    val headerBackground: String = "",
    val timer: TimerState = TimerState.InProgress(),
    val isPlayerCountVisible: Boolean = false,
    val playerCount: StringResource = StringResource.Singular(),
    val isHelpButtonVisible: Boolean = false,
    val title: String = "",
)
