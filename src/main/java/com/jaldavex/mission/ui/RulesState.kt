/*
 * Three kinds of rules sheet content: the general terms, whose view state defaults to
 * MissionTncViewState(), per-mission rules, and leaderboard rules, each wrapping its own view
 * state.
 */
package com.jaldavex.mission.ui

import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesViewState
import com.jaldavex.mission.ui.rules.MissionRulesViewState
import com.jaldavex.mission.ui.tnc.MissionTncViewState

sealed interface RulesState {

    data class Tnc(
        val viewState: MissionTncViewState = MissionTncViewState(),
    ) : RulesState

    data class MissionRules(val viewState: MissionRulesViewState) : RulesState

    data class LeaderboardRules(val viewState: LeaderboardRulesViewState) : RulesState
}
