/*
 * Wraps the mission type, which defaults to ONGOING when none is given.
 */
package com.jaldavex.core.challenge.ui.master.child

import androidx.compose.runtime.Immutable

@Immutable
data class ChallengeChildMissionSpecs(
    val type: ChallengeChildMissionType = ChallengeChildMissionType.ONGOING,
)
