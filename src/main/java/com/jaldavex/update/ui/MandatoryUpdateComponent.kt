/*
 * Shows the mandatory-update screen by collecting the view model's states as Compose state and
 * wiring the bottom button to onUpdateClick.
 */
package com.jaldavex.update.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.viewStatesAsState

@Composable
fun MandatoryUpdateComponent(viewModel: MandatoryUpdateActivityViewModel) {
    val state by viewModel.viewStatesAsState()
    UpdateScreen(updateViewState = state, onBottomButtonClick = viewModel::onUpdateClick)
}
