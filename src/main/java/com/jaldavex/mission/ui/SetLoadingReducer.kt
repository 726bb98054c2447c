package com.jaldavex.mission.ui

/**
 * Shows the pull-to-refresh indicator until the next list emission replaces the state.
 */
object SetLoadingReducer : (MissionViewState) -> MissionViewState {
    override fun invoke(state: MissionViewState): MissionViewState = state.copy(isRefreshing = true)
}
