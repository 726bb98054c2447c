/*
 * Immutable state for the leaderboard rules screen: a tab row plus condition and reward item
 * lists, each defaulting to empty so no-argument construction gives a blank screen.
 */
package com.jaldavex.core.challenge.ui.rules.leaderboard

import com.jaldavex.tactics.tabs.TabRowViewState
import com.jaldavex.core.challenge.ui.rules.RulesItemViewState
import immutable.emptyValidationMessages

data class LeaderboardRulesViewState(
    val tabRowViewState: TabRowViewState = TabRowViewState(
        pages = emptyValidationMessages(),
    ),
    val conditionsItemViewStates: List<RulesItemViewState> = emptyList(),
    val rewardsRulesItemViewStates: List<LeaderboardRulesRewardItemViewState> = emptyList(),
)
