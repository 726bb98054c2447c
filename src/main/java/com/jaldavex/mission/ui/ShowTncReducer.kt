/*
 * Returns a copy of the state whose modal sheet is made visible on the terms mapped from the
 * MissionTnc given at construction; other fields stay unchanged.
 */
package com.jaldavex.mission.ui

import app.mission.mapping.MissionTnc
import inject.factories.MissionUiMapper
import state.LegacyVisibilityState

/**
 * Opens the sheet on the given terms.
 */
class ShowTncReducer(
    private val mapper: MissionUiMapper,
    private val tnc: MissionTnc,
) : (MissionViewState) -> MissionViewState {
    override fun invoke(state: MissionViewState): MissionViewState =
        state.copy(modalViewState = LegacyVisibilityState(true, RulesState.Tnc(mapper.toTncModel(tnc))))
}
