/*
 * Shows the update-not-available screen from the view model's state. The bottom button is wired to
 * openBaseUrl and the message button to openSupportPage.
 */
package com.jaldavex.update.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.viewStatesAsState

@Composable
fun NotAvailableUpdateComponent(viewModel: NotAvailableUpdateActivityViewModel) {
    val state by viewModel.viewStatesAsState()
    UpdateScreen(
        updateViewState = state,
        onBottomButtonClick = viewModel::openBaseUrl,
        onMessageButtonClick = viewModel::openSupportPage,
    )
}
