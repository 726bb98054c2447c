/*
 * Adapts a (String, PointF) callback so each call delivers a MissionUiEvent.OnLeaderboardCtaClick
 * to onAction.
 */
package com.jaldavex.mission.ui

import android.graphics.PointF

internal class PositionedActionFunctionThree(
    private val onAction: (MissionUiEvent) -> Unit,
) : (String, PointF) -> Unit {
    override fun invoke(
        identifier: String,
        clickPosition: PointF,
    ) {
        // The identifier and click position pass through unchanged; a new event is built per call.
        onAction(
            MissionUiEvent.OnLeaderboardCtaClick(
                identifier = identifier,
                clickPosition = clickPosition,
            ),
        )
    }
}
