/*
 * Shows a bottom sheet with a message taken from the view model's state and two buttons, and sends
 * each choice back to the view model as an action. AlraDorComponent collects the view model's
 * state and passes it, together with the view model's onAction, to the private AlraDorView, which
 * builds the sheet. The continue button and hiding the sheet both send Continue, and the logout
 * button sends Logout. The showBottomSheet flag in the state decides whether the sheet is shown.
 */
package com.jaldavex.alrador.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.alrador.AlraDorStringIds
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import text.stringResourceWithPreview
import theme.body16Medium
import theme.textPrimary
import theme.ExtendedSpacing

/**
 * This function holds no state of its own. It reads only viewState and reports clicks through
 * onAction, so any state can drive it.
 */
@Composable
private fun AlraDorView(
    viewState: AlraDorDialogViewState,
    onAction: (AlraDorDialogViewModel.AlraDorAction) -> Unit,
) {
    val continueButtonText = stringResourceWithPreview(AlraDorStringIds.continue_, preview = "continue")
    val logoutText = stringResourceWithPreview(AlraDorStringIds.logout, preview = "Logout")
    // The icon status is fixed to PENDING for every state.
    val iconStatus = BottomSheetOutcome.PENDING

    // The button states are remembered without keys, so they keep the texts from the first
    // composition even if the strings change while the sheet is composed. The click lambdas are
    // keyed on onAction, so they are rebuilt only when the callback changes.
    BottomSheet(
        show = viewState.showBottomSheet,
        bottomSheetType = BottomSheetState2.CustomState(
            title = stringResourceWithPreview(AlraDorStringIds.logout_title, preview = "Reality-Check"),
            content = {
                Text(
                    modifier = Modifier.fillMaxWidth()
                        .padding(ExtendedSpacing.Medium.size)
                        .withTestTag("AlraDorMessageContent"),
                    textAlign = TextAlign.Center,
                    text = viewState.message,
                    style = body16Medium(),
                    color = MaterialTheme.colors.textPrimary,
                )
            },
            iconStatus = iconStatus,
            buttonPrimary = remember { ButtonViewState(continueButtonText) },
            buttonPrimaryOnClick = remember(onAction) {
                { onAction(AlraDorDialogViewModel.AlraDorAction.Continue) }
            },
            buttonSecondary = remember { ButtonViewState(logoutText, ButtonSpecs(type = ButtonType.GHOST)) },
            buttonSecondaryOnClick = remember(onAction) {
                { onAction(AlraDorDialogViewModel.AlraDorAction.Logout) }
            },
        ),
        // Dismissing the sheet is handled like the continue action.
        onHidden = remember(onAction) {
            { onAction(AlraDorDialogViewModel.AlraDorAction.Continue) }
        },
    )
}

@Composable
fun AlraDorComponent(
    viewModel: AlraDorDialogViewModel,
) {
    // The state is read through delegation. Each read gives the latest value, and each new state
    // recomposes this function with the new message and visibility.
    val viewState by viewModel.viewStatesAsState()

    // The method reference sends every sheet action through the view model's single onAction entry
    // point.
    AlraDorView(
        viewState = viewState,
        onAction = viewModel::onAction,
    )
}
