/*
 * Describes what a leaderboard row shows in its information slot. It can show nothing, a text
 * label, or a reward of a given type.
 */
package com.jaldavex.feature.leaderboard.ui.list

import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardType
import state.StringResource

sealed interface LeaderboardInformationViewState {
    object InformationNone : LeaderboardInformationViewState
    data class Label(val text: StringResource) : LeaderboardInformationViewState
    data class Rewards(val value: LeaderboardRewardType) : LeaderboardInformationViewState
}
