/*
 * Turns each identifier it is called with into a MissionUiEvent.OnSmallCardClick and passes it to
 * onAction.
 */
package com.jaldavex.mission.ui

internal class IdentifierActionFunctionFour(
    private val onAction: (MissionUiEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(identifier: String) {
        onAction(MissionUiEvent.OnSmallCardClick(identifier = identifier))
    }
}
