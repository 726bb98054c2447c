package com.jaldavex.feature.myteam.ui

/**
 * One of the three player slots of the bottom sheet: empty, or holding a selected player.
 */
sealed interface PlayerViewState {
    data object Empty : PlayerViewState

    data class Selected(val player: TopPlayerCompactViewState) : PlayerViewState
}
