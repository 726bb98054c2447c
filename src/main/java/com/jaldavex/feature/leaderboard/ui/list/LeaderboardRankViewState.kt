/*
 * Holds everything one leaderboard row needs. Every field has a default, so
 * LeaderboardRankViewState() gives a blank row that is not loading.
 */
package com.jaldavex.feature.leaderboard.ui.list

import state.StringResource

data class LeaderboardRankViewState(
    val identifier: String = "",
    val specs: LeaderboardRankSpecs = LeaderboardRankSpecs(),
    val isLoading: Boolean = false,
    val positionViewState: LeaderboardPositionViewState = LeaderboardPositionViewState.Label(),
    val playerName: String = "",
    val points: StringResource = StringResource.Singular(),
    val informationViewState: LeaderboardInformationViewState = LeaderboardInformationViewState.InformationNone,
)
