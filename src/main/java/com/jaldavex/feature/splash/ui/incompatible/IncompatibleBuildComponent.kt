/*
 * Renders the shared UpdateScreen from the view model's state. The bottom button calls goToWeb and
 * the message button calls goToHelp.
 */
package com.jaldavex.feature.splash.ui.incompatible

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.update.ui.UpdateScreen

@Composable
fun IncompatibleBuildComponent(
    viewModel: IncompatibleBuildViewModel,
) {
    // Reading through the State delegate makes this composable recompose when a new state is
    // published.
    val state by viewModel.viewStatesAsState()

    UpdateScreen(
        updateViewState = state,
        onBottomButtonClick = viewModel::goToWeb,
        onMessageButtonClick = viewModel::goToHelp
    )
}
