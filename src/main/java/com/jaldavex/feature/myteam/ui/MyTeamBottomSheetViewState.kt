/*
 * Bottom-sheet state with three player slots, each starting as PlayerViewState.Empty, plus the
 * eligible selections and their defaults.
 */
package com.jaldavex.feature.myteam.ui

data class MyTeamBottomSheetViewState(
    val selectedPlayer1: PlayerViewState = PlayerViewState.Empty,
    val selectedPlayer2: PlayerViewState = PlayerViewState.Empty,
    val selectedPlayer3: PlayerViewState = PlayerViewState.Empty,
    val eligibleSelectionsViewState: MyTeamEligibleSelectionsViewState =
        MyTeamEligibleSelectionsViewState()
)
