package com.jaldavex.mission.ui.rules

import com.jaldavex.core.challenge.ui.rules.RulesItemViewState

/**
 * The view state for the Mission rules.
 *
 * @property itemViewStates The view states for the rule items.
 */
data class MissionRulesViewState(
    val itemViewStates: List<RulesItemViewState> = emptyList()
)
