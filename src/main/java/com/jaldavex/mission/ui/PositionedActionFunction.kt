/*
 * Adapts a (String, PointF) callback so each call delivers a MissionUiEvent.OnMasterCtaClick to
 * onAction.
 */
package com.jaldavex.mission.ui

import android.graphics.PointF

internal class PositionedActionFunction(
    private val onAction: (MissionUiEvent) -> Unit,
) : (String, PointF) -> Unit {
    /**
     * Both arguments pass through unchanged; a new event is built per call.
     */
    override fun invoke(identifier: String, clickPosition: PointF) {
        onAction(
            MissionUiEvent.OnMasterCtaClick(
                identifier = identifier,
                clickPosition = clickPosition,
            ),
        )
    }
}
