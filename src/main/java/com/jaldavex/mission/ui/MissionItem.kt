/*
 * Renders a single mission section by wrapping it in a one-entry renderer list keyed by Unit.
 */
package com.jaldavex.mission.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.jaldavex.sdk.android.AndroidSdk

/**
 * Draws one mission section of the list through the screen's MissionItemsRenderer.
 */
@Composable
fun LazyItemScope.MissionItem(
    viewState: MissionSectionViewState,
    onAction: (MissionUiEvent) -> Unit,
    listState: LazyListState,
    vibratorHelper: AndroidSdk?,
) = with(MissionItemsRenderer(listOf(Unit to viewState), onAction, listState, vibratorHelper)) {
    // Index 0 is the only entry in that list.
    renderMissionItem(0)
}
