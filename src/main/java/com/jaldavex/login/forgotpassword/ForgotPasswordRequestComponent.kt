/*
 * Shows the forgot-password request screen and turns each user interaction into a
 * ForgotPasswordRequestViewModel.Action. ForgotPasswordRequestComponent reads the view model's
 * state and passes it, with viewModel::onAction, to ForgotPasswordRequestView. That view wraps the
 * screen content in ForgotPasswordBottomSheet. The content holds a header, a title, a description,
 * an email field and two buttons. Data flows one way: the composables only read the view state and
 * send actions (OnEmailTextChange, OnConfirmRequest, OnClose) back through a single callback.
 */
package com.jaldavex.login.forgotpassword

import androidx.compose.foundation.background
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.email.EmailInputField
import com.jaldavex.login.R
import com.jaldavex.login.ui.Section
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.toolbar.LogoHeaderComponent
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.caption12Medium
import theme.screenBackground
import theme.subtitle18Regular
import theme.textPrimary

@Composable
fun ForgotPasswordRequestComponent(viewModel: ForgotPasswordRequestViewModel) {
    // Delegated with by, so each read of viewState during composition goes through the holder's
    // getValue and sees its current value.
    val viewState: ForgotPasswordRequestViewState by viewModel.viewStatesAsState()
    // The method reference is the single entry point, and every child reports its actions through
    // it.
    ForgotPasswordRequestView(
        viewState,
        viewModel::onAction
    )
}

@Composable
private fun ForgotPasswordRequestScreenContent(
    viewState: ForgotPasswordRequestViewState,
    onAction: (ForgotPasswordRequestViewModel.Action) -> Unit
) {
    // remember keeps the same FocusRequester across recompositions, so it stays attached to the
    // email field's focusRequester modifier below. A fresh one on each recomposition would not be
    // the one attached to the field.
    val focusRequester = remember { FocusRequester() }
    val windowInfo = LocalWindowInfo.current

    // Focus the email field whenever the window gains focus
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current isWindowFocused value first and then each later change. A
        // window that is already focused when this starts therefore gets the email field focused
        // at once. The collection runs until this composable leaves composition, because the
        // effect's key is Unit and never changes.
        snapshotFlow { windowInfo.isWindowFocused }.collect {
            if (it) {
                // Only true values act, so losing window focus never clears focus from the field.
                focusRequester.requestFocus()
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .withTestTag("ForgotPasswordRequestView")
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            LogoHeaderComponent(
                onCloseButtonClick = {
                    onAction(ForgotPasswordRequestViewModel.Action.OnClose)
                }
            )
            // Only this inner column scrolls, so the logo header above it stays fixed while the
            // form moves.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Section {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResourceWithPreview(
                            id = R.string.forgot_password_title,
                            preview = "Mot de passe oublié"
                        ),
                        color = MaterialTheme.colors.textPrimary,
                        style = subtitle18Regular
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Xsmall.dp),
                        text = stringResourceWithPreview(
                            id = R.string.forgot_password_description,
                            preview = "Entre l’adresse email associée à ton compte. "
                        ),
                        color = MaterialTheme.colors.textPrimary,
                        style = caption12Medium
                    )
                    // The field shows emailInputFieldViewState. Each edit is sent as
                    // OnEmailTextChange, so the displayed text changes only when the view model
                    // publishes a new state.
                    EmailInputField(
                        state = viewState.emailInputFieldViewState,
                        onTextChanged = { onAction(ForgotPasswordRequestViewModel.Action.OnEmailTextChange(it)) },
                        onDone = {
                            if (viewState.isButtonEnabled) {
                                // onDone checks isButtonEnabled itself, so the keyboard's done
                                // action submits only when the send button would also accept a
                                // click. It reads the viewState from the latest composition.
                                onAction(ForgotPasswordRequestViewModel.Action.OnConfirmRequest)
                            }
                        },
                        modifier = Modifier
                            .padding(top = ExtendedSpacing.Small.dp)
                            .fillMaxWidth()
                            .focusRequester(focusRequester).withTestTag("EmailInputField"),
                    )
                    // Both enabled and loading come straight from the view state, so this
                    // composable holds no submit state of its own.
                    ButtonWithText(
                        onClick = {
                            onAction(ForgotPasswordRequestViewModel.Action.OnConfirmRequest)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Large.dp).withTestTag("ValidateEmail"),
                        text = stringResourceWithPreview(
                            id = R.string.forgot_password_send_link,
                            preview = "Envoyer le lien"
                        ),
                        specs = ButtonSpecs(
                            type = ButtonType.PRIMARY,
                            size = ButtonSize.LARGE
                        ),
                        enabled = viewState.isButtonEnabled,
                        loading = viewState.isButtonLoading
                    )
                    // Sends the same OnClose action as the header's close button, so both ways out
                    // are handled by one branch in the view model.
                    ButtonWithText(
                        onClick = {
                            onAction(ForgotPasswordRequestViewModel.Action.OnClose)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Large.dp).withTestTag("Cancel"),
                        text = stringResourceWithPreview(
                            id = R.string.forgot_password_cancel,
                            preview = "Cancel"
                        ),
                        specs = ButtonSpecs(
                            type = ButtonType.GHOST,
                            size = ButtonSize.LARGE
                        )
                    )
                }
            }
        }
        // Hide the keyboard while the bottom sheet is visible
        if (viewState.bottomSheetViewState.isDisplayed) {
            // This runs inline during composition, not in an effect, so hide is called on every
            // recomposition while the sheet is displayed. When there is no keyboard controller,
            // current is null and ?. skips the call.
            LocalSoftwareKeyboardController.current?.hide()
        }
    }
}

/**
 * Puts the whole screen inside the bottom sheet composable, which receives its own part of the
 * view state.
 */
@Composable
private fun ForgotPasswordRequestView(
    viewState: ForgotPasswordRequestViewState,
    onAction: (ForgotPasswordRequestViewModel.Action) -> Unit
) {
    ForgotPasswordBottomSheet(
        viewState = viewState.bottomSheetViewState,
        onPrimaryButtonClick = { viewState.bottomSheetButtonAction?.let(onAction) }
    ) {
        // The screen content is the sheet's trailing content lambda and gets the same state and
        // callback unchanged. The primary button above forwards bottomSheetButtonAction only when
        // it is non-null, so with a null action a click does nothing.
        ForgotPasswordRequestScreenContent(viewState = viewState, onAction = onAction)
    }
}
