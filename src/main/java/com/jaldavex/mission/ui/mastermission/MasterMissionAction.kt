/*
 * Lists the actions the master mission screen dispatches; object cases carry no data and are
 * single shared instances, while data class cases carry the id, click position or text they act
 * on.
 */
package com.jaldavex.mission.ui.mastermission

import android.graphics.PointF

/**
 * What the master mission screen asks of MasterMissionViewModel.dispatch.
 */
sealed interface MasterMissionAction {
    data object Refresh : MasterMissionAction
    data object RefreshBalance : MasterMissionAction
    data object DismissDialog : MasterMissionAction
    data object ToggleFilter : MasterMissionAction
    data class SelectMission(val missionId: String) : MasterMissionAction
    data class MissionAction(val clickPosition: PointF) : MasterMissionAction
    data class OpenMissionDetails(val missionId: String) : MasterMissionAction
    data class CopyIdentifier(val identifier: String) : MasterMissionAction
}
