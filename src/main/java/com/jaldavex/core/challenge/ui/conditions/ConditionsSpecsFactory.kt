/*
 * Chooses the conditions row's display mode from which condition values are present, always with
 * the BASIC font type.
 */
package com.jaldavex.core.challenge.ui.conditions

class ConditionsSpecsFactory {
    /**
     * For example, stake 5 and odds 1.5 with selection null or 0 give WITHOUT_SELECTION, an empty
     * stake or odds gives TOOLTIP, and selection 3 with both set gives FULL.
     */
    fun createSpecs(
        minimumStake: String,
        minimumOdds: String,
        minimumSelection: Int?
    ): ChallengeConditionsSpecs =
        ChallengeConditionsSpecs(
            displayType = if (minimumStake.isNotEmpty() && minimumOdds.isNotEmpty() && (minimumSelection == null || minimumSelection == 0)) {
                ChallengeConditionsDisplayMode.WITHOUT_SELECTION
            } else if (minimumStake.isEmpty() || minimumOdds.isEmpty()) {
                // A missing stake or odds only shows the tooltip
                ChallengeConditionsDisplayMode.TOOLTIP
            } else {
                ChallengeConditionsDisplayMode.FULL
            },
            fontType = ChallengeConditionsFontType.BASIC
        )
}
