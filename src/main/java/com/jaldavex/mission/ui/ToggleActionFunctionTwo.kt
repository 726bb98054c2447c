package com.jaldavex.mission.ui

/**
 * Forwards both the identifier and the hasAnyEligibleBet flag into a single ZenvazaCardClick event.
 */
internal class ToggleActionFunctionTwo(
    private val onAction: (MissionUiEvent) -> Unit,
) : (String, Boolean) -> Unit {
    override fun invoke(
        identifier: String,
        hasAnyEligibleBet: Boolean,
    ) {
        onAction(
            MissionUiEvent.OnZenvazaCardClick(
                identifier = identifier,
                hasAnyEligibleBet = hasAnyEligibleBet,
            ),
        )
    }
}
