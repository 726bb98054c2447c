/*
 * Holds the screen state: the player list, bottom sheet state and dialog state. By default the
 * list is empty and the dialog state is built with false and a default MyTeamDialogViewState.
 */
package com.jaldavex.feature.myteam.ui

import com.jaldavex.feature.topplayers.ui.TopPlayerViewState
import state.LegacyVisibilityState

data class MyTeamViewState(
    val players: List<TopPlayerViewState> = emptyList(),
    val bottomSheetViewState: MyTeamBottomSheetViewState =
        MyTeamBottomSheetViewState(),
    val dialogViewState: LegacyVisibilityState<MyTeamDialogViewState> =
        LegacyVisibilityState(false, data = MyTeamDialogViewState()),
)
