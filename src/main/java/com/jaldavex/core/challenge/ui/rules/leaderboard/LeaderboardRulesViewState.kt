package com.jaldavex.core.challenge.ui.rules.leaderboard

import com.jaldavex.tactics.tabs.TabRowViewState
import app.immutable.ValidationMessagesDefaults

/**
 * Defaults build an empty screen state: default tabs with no condition or reward rows.
 */
data class LeaderboardRulesViewState(
    val tabRowViewState: TabRowViewState = TabRowViewState(
        tabs = ValidationMessagesDefaults.defaultTabs(),
    ),
    val conditionsItemViewStates: List<ConditionsItemViewState> = emptyList(),
    val rewardsRulesItemViewStates: List<RewardRulesItemViewState> = emptyList(),
)
