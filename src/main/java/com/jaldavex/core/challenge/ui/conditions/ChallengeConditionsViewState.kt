/*
 * Holds the condition values the row shows together with its specs, and the stake and odds strings
 * are displayed unchanged.
 */
package com.jaldavex.core.challenge.ui.conditions

data class ChallengeConditionsViewState(
    val minimumStake: String = "",
    val minimumOdds: String = "",
    val minimumSelection: Int? = null,
    val specs: ChallengeConditionsSpecs = ChallengeConditionsSpecs()
)
