/*
 * Bundles the layout mode and colour set that the conditions row reads, defaulting to FULL and
 * BASIC.
 */
package com.jaldavex.core.challenge.ui.conditions

data class ChallengeConditionsSpecs(
    val displayType: ChallengeConditionsDisplayMode = ChallengeConditionsDisplayMode.FULL,
    val fontType: ChallengeConditionsFontType = ChallengeConditionsFontType.BASIC
)
