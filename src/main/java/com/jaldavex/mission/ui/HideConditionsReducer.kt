package com.jaldavex.mission.ui

/**
 * Hides the rules/terms sheet; its content is kept.
 */
object HideConditionsReducer : (MissionViewState) -> MissionViewState {
    override fun invoke(state: MissionViewState): MissionViewState =
        state.copy(modalViewState = state.modalViewState.copy(visible = false))
}
