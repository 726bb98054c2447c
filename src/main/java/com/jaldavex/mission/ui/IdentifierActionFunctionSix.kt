/*
 * Turns each identifier it is called with into a MissionUiEvent.OnRulesClick and passes it to
 * onAction.
 */
package com.jaldavex.mission.ui

internal class IdentifierActionFunctionSix(
    private val onAction: (MissionUiEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(identifier: String) {
        onAction(MissionUiEvent.OnRulesClick(identifier = identifier))
    }
}
