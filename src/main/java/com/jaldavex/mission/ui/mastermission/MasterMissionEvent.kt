/*
 * Events the master mission screen reacts to: opening a mission, doing nothing, or animating a
 * bonus money or freebet claim that starts at the tapped PointF.
 */
package com.jaldavex.mission.ui.mastermission

import android.graphics.PointF
import com.jaldavex.mission.model.Mission

sealed class MasterMissionEvent {
    data class NavigateTo(val mission: Mission) : MasterMissionEvent()
    object NoOp : MasterMissionEvent()
    data class AnimateBonusMoneyClaim(val amount: Double, val clickPosition: PointF) :
        MasterMissionEvent()

    data class AnimateFreebetClaim(val amount: Double, val clickPosition: PointF) :
        MasterMissionEvent()
}
