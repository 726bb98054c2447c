package com.jaldavex.core.challenge.ui.rules.leaderboard

import androidx.annotation.DrawableRes

/**
 * The rank cell of a reward row: a rank icon, or the rank (or range of ranks) as text.
 */
sealed interface LeaderboardRankViewState {

    data class Resource(@DrawableRes val id: Int) : LeaderboardRankViewState

    data class Raw(val text: String) : LeaderboardRankViewState
}
