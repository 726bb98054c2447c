/*
 * Renders the registration outro as a bottom sheet driven by the view model's state.
 * RegisterOutroComponent reads the current view state and passes it, along with the view model's
 * onAction, to a private stateless view. The view keeps a remembered readiness flag and composes
 * the sheet only after that flag turns true. From then on the sheet's visibility follows
 * showBottomSheet, its primary button reports a confirmed event, and hiding the sheet reports a
 * dismissed event.
 */
package com.jaldavex.feature.register.ui.outro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.windowfocused.WindowFocusedLaunchedEffect
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.buttons.ButtonViewState
import strings.stringResourceWithPreview

@Composable
fun RegisterOutroComponent(viewModel: RegisterOutroViewModel) {
    val viewState = viewModel.viewStatesAsState().value
    RegisterOutroView(viewState, viewModel::onAction)
}

@Composable
private fun RegisterOutroView(
    viewState: RegisterOutroViewState,
    onAction: (OutroEvent) -> Unit
) {
    // The bottom sheet is only shown once the window has gained focus.
    var layoutIsReady by remember { mutableStateOf(false) }
    WindowFocusedLaunchedEffect {
        layoutIsReady = true
    }

    // Until the flag flips, no BottomSheet exists in the composition, so showBottomSheet has no
    // effect yet. The shown code only ever sets the flag to true, never back.
    if (layoutIsReady) {
        BottomSheet(
            show = viewState.showBottomSheet,
            bottomSheetType = BottomSheetState2.CustomState(
                iconStatus = BottomSheetOutcome.POSITIVE,
                title = stringResourceWithPreview(RegisterStrings.registrationSuccessful, "Registration successful !"),
                subtitle = stringResourceWithPreview(RegisterStrings.wellDone, "Well done ! Setup your restrictions before you play !"),
                content = {},
                buttonPrimary = ButtonViewState(stringResourceWithPreview(RegisterStrings.continueButton, "Continue")),
                buttonPrimaryOnClick = { onAction(OutroEvent.OutroConfirmed.INSTANCE) }),
            onHidden = { onAction(OutroEvent.OutroDismissed.INSTANCE) }
        )
    }
}
