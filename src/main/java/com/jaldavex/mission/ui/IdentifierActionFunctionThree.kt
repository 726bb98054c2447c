/*
 * Turns each identifier into a MissionUiEvent.OnSmallCardClick and passes it to onAction, as
 * IdentifierActionFunctionFour does.
 */
package com.jaldavex.mission.ui

internal class IdentifierActionFunctionThree(
    private val onAction: (MissionUiEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(identifier: String) {
        onAction(MissionUiEvent.OnSmallCardClick(identifier = identifier))
    }
}
