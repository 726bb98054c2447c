/*
 * Turns each identifier it is called with into a MissionUiEvent.OnCardClick and passes it to
 * onAction.
 */
package com.jaldavex.mission.ui

internal class IdentifierActionFunctionFive(
    private val onAction: (MissionUiEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(identifier: String) {
        onAction(MissionUiEvent.OnCardClick(identifier = identifier))
    }
}
