/*
 * Lists the actions the mission UI can emit, as a sealed interface so a when over them is
 * exhaustive without an else branch. Navigation cases carry a mission, id or url; AnimateClaim
 * carries the mission id, click position, amount, balance type and animation resource id.
 */
package com.jaldavex.mission.ui

import android.graphics.PointF
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.mission.model.Mission
import com.jaldavex.toolbar.BalanceType

sealed interface MissionUiAction {
    data class NavigateTo(
        val mission: Mission,
    ) : MissionUiAction

    /**
     * Cases without data are objects, so every use refers to one shared instance and equality is
     * identity.
     */
    object NoPayloadActionOne : MissionUiAction

    data class AnimateClaim(
        val missionId: String,
        val clickPosition: PointF,
        val amount: Double,
        val balanceType: BalanceType,
        val animationResourceId: Int,
    ) : MissionUiAction

    object NoPayloadActionTwo : MissionUiAction

    data class NavigateToZenvazaChallenge(
        val zenvazaInputs: ZenvazaInputs,
    ) : MissionUiAction

    data class NavigateToMasterMission(
        val missionId: String,
    ) : MissionUiAction

    data class NavigateToInAppTicketing(
        val url: String,
    ) : MissionUiAction

    data class NavigateToGame(
        val url: String,
        val trackingIdentifier: String,
        val gameOrigin: String,
    ) : MissionUiAction

    data class ShowGlobalTnc(
        val url: String,
    ) : MissionUiAction
    object NoPayloadActionThree : MissionUiAction
    data class NavigateToLeaderboardRanking(
        val leaderboardId: String,
    ) : MissionUiAction
}
