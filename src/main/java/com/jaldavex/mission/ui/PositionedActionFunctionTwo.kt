/*
 * Adapts a (String, PointF) callback so each call delivers a
 * MissionUiEvent.OnAccountActivationCtaClick to onAction.
 */
package com.jaldavex.mission.ui

import android.graphics.PointF

internal class PositionedActionFunctionTwo(
    private val onAction: (MissionUiEvent) -> Unit,
) : (String, PointF) -> Unit {
    override fun invoke(
        identifier: String,
        clickPosition: PointF,
    ) {
        // The identifier and click position pass through unchanged, and a new event is built on
        // every call.
        onAction(
            MissionUiEvent.OnAccountActivationCtaClick(
                identifier = identifier,
                clickPosition = clickPosition,
            ),
        )
    }
}
