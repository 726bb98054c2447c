/*
 * Returns a copy of the mission view state with its modal sheet made visible on the rules the
 * mapper builds from the mission given at construction.
 */
package com.jaldavex.mission.ui

import bonus.BonusType
import com.jaldavex.mission.model.Mission
import inject.factories.MissionUiMapper
import state.LegacyVisibilityState

/**
 * Opens the sheet on the mission's rules: leaderboard rules for a leaderboard ranking, mission
 * rules otherwise.
 */
class ShowRulesReducer(
    private val mission: Mission,
    private val mapper: MissionUiMapper,
) : (MissionViewState) -> MissionViewState {
    override fun invoke(state: MissionViewState): MissionViewState =
        state.copy(
            modalViewState = LegacyVisibilityState(
                true,
                if (mission.display?.type == BonusType.LEADERBOARD_RANKING) {
                    // Chosen only when the mission has a display of type LEADERBOARD_RANKING; a
                    // null display falls through to the mission rules.
                    RulesState.LeaderboardRules(mapper.toLeaderboardRules(mission))
                } else {
                    RulesState.MissionRules(mapper.toRulesModel(mission))
                },
            ),
        )
}
