/*
 * Shows the screen where the user picks a new password after asking for a reset, and sends every
 * user input back to a view model as an Action. The public entry point collects the view model's
 * state as Compose state. It passes that state down through a bottom-sheet wrapper to the screen
 * content, so every state change recomposes the content. The content never changes state itself:
 * each input becomes an Action, and the view model answers with a new
 * ForgotPasswordConfirmViewState.
 */
package com.jaldavex.login.forgotpassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.compose.text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.screenBackground
import app.ui.colors.textPrimary
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.password.PasswordInputField
import com.jaldavex.login.R
import com.jaldavex.login.ui.Section
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.toolbar.LogoHeaderComponent

@Composable
fun ForgotPasswordConfirmComponent(viewModel: ForgotPasswordConfirmViewModel) {
    // Delegating with by makes each read go through the collected state, so every new state the
    // view model emits recomposes the view with it.
    val viewState by viewModel.viewStatesAsState()
    // The trailing lambda is the single route from the UI back into the view model; every Action
    // below ends up here.
    ForgotPasswordConfirmView(viewState = viewState) { viewModel.onAction(it) }
}

/**
 * Pure rendering of one ForgotPasswordConfirmViewState with no state of its own, so the same view
 * state always draws the same screen.
 */
@Composable
private fun ForgotPasswordConfirmScreenContent(
    viewState: ForgotPasswordConfirmViewState,
    onAction: (ForgotPasswordConfirmViewModel.Action) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .withTestTag("ForgotPasswordConfirmView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LogoHeaderComponent()
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The scrolling column sits below the logo header, so only the title, field and
            // buttons scroll when they are taller than the remaining space.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Section {
                    Text(
                        text = stringResourceWithPreview(id = R.string.new_password_label, "Nouveau mot de passe"),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colors.textPrimary,
                        style = Typography.subtitle18Regular()
                    )
                    Text(
                        text = stringResourceWithPreview(
                            id = R.string.choose_new_password_subtitle,
                            "Choisis ton nouveau mot de passe"
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Xsmall.dp),
                        color = MaterialTheme.colors.textPrimary,
                        style = Typography.body14Medium()
                    )
                    // The field's text and visibility come only from
                    // viewState.passwordInputFieldViewState. Typed text and the visibility toggle
                    // are shown only after the view model sends them back in a new state.
                    PasswordInputField(
                        state = viewState.passwordInputFieldViewState,
                        onTextChanged = {
                            onAction.invoke(
                                ForgotPasswordConfirmViewModel.Action.OnPasswordTextChange(it)
                            )
                        },
                        onTogglePasswordVisible = {
                            onAction.invoke(ForgotPasswordConfirmViewModel.Action.TogglePasswordVisibility)
                        },
                        onDone = {
                            if (viewState.isButtonEnabled) {
                                // Checking isButtonEnabled makes the keyboard Done key follow the
                                // same rule as the submit button, so Done cannot submit while the
                                // button is disabled.
                                onAction(ForgotPasswordConfirmViewModel.Action.Submit)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Small.dp)
                            .withTestTag("NewPasswordInputField")
                    )
                    // The enabled and loading flags both come from the view state. The click
                    // always sends Submit, and ButtonWithText is relied on to block clicks while
                    // the button is disabled.
                    ButtonWithText(
                        onClick = { onAction.invoke(ForgotPasswordConfirmViewModel.Action.Submit) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Large.dp)
                            .withTestTag("ValidateNewPassword"),
                        text = stringResourceWithPreview(
                            id = R.string.validate_new_password,
                            "Valider mon nouveau mot de passe"
                        ),
                        specs = ButtonSpecs(type = ButtonType.PRIMARY, size = ButtonSize.LARGE),
                        enabled = viewState.isButtonEnabled,
                        loading = viewState.isButtonLoading,
                    )
                    // Cancel does not navigate by itself; it reports OnBackPressed and leaves the
                    // outcome to the view model.
                    ButtonWithText(
                        onClick = { onAction.invoke(ForgotPasswordConfirmViewModel.Action.OnBackPressed) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Large.dp)
                            .withTestTag("Cancel"),
                        text = stringResourceWithPreview(id = R.string.cancel, "Cancel"),
                        specs = ButtonSpecs(type = ButtonType.GHOST, size = ButtonSize.LARGE),
                    )
                }
            }
            // Hide the keyboard while the bottom sheet button is loading
            if (viewState.isButtonLoading) {
                // This runs during composition, so it is called on every recomposition while
                // isButtonLoading is true. The safe call does nothing when no keyboard controller
                // is provided.
                LocalSoftwareKeyboardController.current?.hide()
            }
        }
    }
}

/**
 * Wraps the screen in ForgotPasswordBottomSheet, which is driven by
 * viewState.bottomSheetViewState. A tap on the sheet's primary button sends
 * viewState.bottomSheetButtonAction, and when that is null the tap is ignored.
 */
@Composable
private fun ForgotPasswordConfirmView(
    viewState: ForgotPasswordConfirmViewState,
    onAction: (ForgotPasswordConfirmViewModel.Action) -> Unit
) = ForgotPasswordBottomSheet(
    viewState = viewState.bottomSheetViewState,
    onPrimaryButtonClick = {
        viewState.bottomSheetButtonAction?.let { onAction(it) }
    }
) {
    // The screen content goes in as the sheet's trailing content lambda and gets the same
    // viewState and onAction, so the sheet and the screen share one state.
    ForgotPasswordConfirmScreenContent(viewState, onAction)
}
