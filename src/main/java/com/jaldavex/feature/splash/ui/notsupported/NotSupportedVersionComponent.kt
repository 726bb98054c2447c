/*
 * Renders the shared update screen from the view model's observed state, recomposing when it
 * changes, and binds the bottom button to goToWeb and the top one to goToHelp.
 */
package com.jaldavex.feature.splash.ui.notsupported

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.update.ui.UpdateScreen

@Composable
internal fun NotSupportedVersionComponent(
    viewModel: NotSupportedVersionActivityViewModel
) {
    val viewState by viewModel.viewStatesAsState()
    UpdateScreen(
        updateViewState = viewState,
        onBottomButtonClick = viewModel::goToWeb,
        onTopButtonClick = viewModel::goToHelp
    )
}
