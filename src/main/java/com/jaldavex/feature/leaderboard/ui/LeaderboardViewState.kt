/*
 * Holds the immutable leaderboard screen state. Every field has a default, so
 * LeaderboardViewState() is a complete starting value, and a changed state is a new instance, for
 * example one made with the data class copy().
 */
package com.jaldavex.feature.leaderboard.ui

import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesViewState
import com.jaldavex.feature.leaderboard.ui.header.LeaderboardHeaderViewState
import com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankViewState
import leaderboard.rules.LeaderboardRulesReminderViewState
import state.LegacyVisibilityState

/**
 * currentPlayerIndex defaults to -1, which is not a valid index into ranking. Paging starts at
 * nextPageNumber 1 with hasNextPage false, so no later page is assumed to exist.
 */
data class LeaderboardViewState(
    val isLoadingVisible: Boolean = false,
    val isEmptyVisible: Boolean = false,
    val headerViewState: LeaderboardHeaderViewState = LeaderboardHeaderViewState(),
    val rulesViewState: LegacyVisibilityState<LeaderboardRulesViewState> = LegacyVisibilityState(false, LeaderboardRulesViewState()),
    val rulesReminderViewState: LegacyVisibilityState<LeaderboardRulesReminderViewState> = LegacyVisibilityState(false, LeaderboardRulesReminderViewState()),
    val ranking: List<LeaderboardRankViewState> = emptyList(),
    val currentPlayerRanking: LeaderboardRankViewState = LeaderboardRankViewState(),
    val currentPlayerIndex: Int = -1,
    val bottomSheet: BottomSheetContent = BottomSheetContent.AroundPlayerPosition(),
    val nextPageNumber: Int = 1,
    val hasNextPage: Boolean = false,
    val isLastRankLoadingVisible: Boolean = false
)
