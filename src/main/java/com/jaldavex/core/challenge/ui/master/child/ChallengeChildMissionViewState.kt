/*
 * Holds everything ChallengeChildMission reads to draw a card. Every field has a default, so a
 * bare instance renders an ONGOING card with an empty legend and default progression and
 * conditions states.
 */
package com.jaldavex.core.challenge.ui.master.child

import androidx.compose.runtime.Immutable
import com.jaldavex.core.challenge.ui.conditions.ChallengeConditionsViewState
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarViewState

@Immutable
data class ChallengeChildMissionViewState(
    val conditions: ChallengeConditionsViewState = ChallengeConditionsViewState(),
    val progressionBar: ChallengeProgressionBarViewState = ChallengeProgressionBarViewState(),
    val legend: String = "",
    val specs: ChallengeChildMissionSpecs = ChallengeChildMissionSpecs(),
)
