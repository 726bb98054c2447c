/*
 * Closed set of tooltip actions: a coin animation with start point, optional reward and animation
 * resource, plus two argument-free actions.
 */
package com.jaldavex.mission.ui.claim

import android.graphics.PointF

sealed interface MissionClaimTooltipAction {
    data class StartCoinAnimation(val startPosition: PointF, val rewardAmount: Double?, val animationResId: Int) : MissionClaimTooltipAction
    data object Dismiss : MissionClaimTooltipAction
    data object CloseTooltip : MissionClaimTooltipAction
}
