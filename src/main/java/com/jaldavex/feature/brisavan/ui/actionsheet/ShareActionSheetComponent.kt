/*
 * Draws the share action sheet from the view model's current state and sends the sheet's actions
 * to the callback held in that state.
 */
package com.jaldavex.feature.brisavan.ui.actionsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.actionsheet.ActionSheetView
import com.jaldavex.compose.viewStatesAsState

@Composable
internal fun ShareActionSheetComponent(viewModel: ShareActionSheetDialogViewModel) {
    val viewState by viewModel.viewStatesAsState()

    // Hiding the sheet goes to the same callback, as a Dismiss action.
    ActionSheetView(
        viewState.actionSheetViewState,
        viewState.onActionSheetAction,
        onHide = {
        viewState.onActionSheetAction(ShareActionSheetAction.Dismiss)
    })
}
