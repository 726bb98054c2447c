/*
 * Turns each identifier it is called with into a MissionUiEvent.OnOptedOutToStartedAnimationFinish
 * event delivered to onAction.
 */
package com.jaldavex.mission.ui

internal class IdentifierActionFunctionOne(
    private val onAction: (MissionUiEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(identifier: String) {
        onAction(MissionUiEvent.OnOptedOutToStartedAnimationFinish(identifier = identifier))
    }
}
