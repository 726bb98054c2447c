/*
 * Shows the update prompt as a modal that is built entirely from the view model's current view
 * state. EasyUpdateModalComponent reads that state and binds the view model's handlers. It then
 * passes plain values and lambdas to EasyUpdateModal, so the layout code never touches the view
 * model. EasyUpdateModal maps the state fields onto the shared BasicModal: the title, the primary
 * button's text and enabled flag, an optional ghost secondary button, and whether the modal can be
 * dismissed. EasyUpdateModalContent draws the centred message and, only when asked to, a simple
 * progress bar.
 */
package com.jaldavex.easyupdate.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.darkGrey
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.modals.ButtonType
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.ModalButtonStyle
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.tactics.progressbars.ProgressBar
import com.jaldavex.tactics.progressbars.ProgressBarSpecs
import com.jaldavex.tactics.progressbars.ProgressBarType

@Composable
fun EasyUpdateModalComponent(viewModel: EasyUpdateViewModel) {
    // The positive button starts the download and the negative button goes through
    // onPostponeClicked. A dismiss request from the modal calls postponeUpdate directly instead.
    EasyUpdateModal(
        viewState = viewModel.viewStatesAsState().readViewState(),
        onPositiveClick = viewModel::onDownloadClicked,
        onNegativeClick = viewModel::onPostponeClicked,
        onDismiss = viewModel::postponeUpdate
    )
}

/**
 * Reading value inside a composable subscribes to the state, so the modal recomposes whenever the
 * view model publishes a new view state.
 */
private fun State<EasyUpdateViewState>.readViewState(): EasyUpdateViewState = value

@Composable
private fun EasyUpdateModal(
    viewState: EasyUpdateViewState,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onDismiss: () -> Unit
) {
    BasicModal(
        titleText = viewState.title,
        content = { EasyUpdateModalContent(viewState) },
        onDismissRequest = onDismiss,
        upButtonViewState = UpButtonViewState(
            type = ButtonType.PRIMARY,
            ButtonViewState(
                text = viewState.positiveButtonText,
                enabled = viewState.isPositiveButtonEnabled,
                onClick = onPositiveClick
            )
        ),
        downButtonViewState = if (viewState.displayNegativeButton) {
            // No enabled argument is passed for the secondary button, unlike the primary one. This
            // button is built only when displayNegativeButton is true.
            DownButtonViewState(
                type = ModalButtonStyle.GHOST,
                ButtonViewState(
                    text = viewState.negativeButtonText,
                    onClick = onNegativeClick
                )
            )
        } else {
            // When the negative button is hidden, no lower button state is handed to BasicModal.
            null
        },
        dismissible = viewState.dismissable,
    )
}

@Composable
private fun EasyUpdateModalContent(viewState: EasyUpdateViewState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Medium.size),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = viewState.message,
            color = MaterialTheme.colors.darkGrey,
            style = Typography.body14Medium(),
            textAlign = TextAlign.Center
        )
        // When displayProgress is false the bar is not composed at all, so progress is ignored
        // even if it is non-zero.
        if (viewState.displayProgress) {
            ProgressBar(
                ProgressBarSpecs(
                    type = ProgressBarType.SIMPLE,
                    progress = viewState.progress
                )
            )
        }
    }
}
